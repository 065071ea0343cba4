/*
 * Declares the server's HTTP API as a Retrofit interface, which ApiClient turns into the shared
 * comicApi proxy. Every method is a POST whose relative URL is only a query string. It resolves
 * against the base URL's path, and the service parameter names the server operation, e.g. login
 * becomes .../reader/?service=User.Login&loginName=...&loginAuto=... Most arguments travel as
 * query parameters. Passwords are @Field values, so their methods carry @FormUrlEncoded and send
 * them in the form body instead of the URL. Each call returns an RxJava Observable, and the
 * request is made only when a caller subscribes, once per subscription.
 */
package com.welbeno.book.model.api;

import com.welbeno.book.model.entity.AuthRelatesLoginBean;
import com.welbeno.book.model.entity.BindingUBean;
import com.welbeno.book.model.entity.BookBean;
import com.welbeno.book.model.entity.BookClassBean;
import com.welbeno.book.model.entity.BookCommentListBean;
import com.welbeno.book.model.entity.BookDetailBean;
import com.welbeno.book.model.entity.BookShelfBean;
import com.welbeno.book.model.entity.BookStoreBean;
import com.welbeno.book.model.entity.CommentBean;
import com.welbeno.book.model.entity.EncyclopediasBean;
import com.welbeno.book.model.entity.EncyclopediasDetailsBean;
import com.welbeno.book.model.entity.EncyclopediasListBean;
import com.welbeno.book.model.entity.FavoritesBean;
import com.welbeno.book.model.entity.LoginAuthBean;
import com.welbeno.book.model.entity.LoginBean;
import com.welbeno.book.model.entity.MyPurchaseBean;
import com.welbeno.book.model.entity.NewsBean;
import com.welbeno.book.model.entity.NewsDetailBean;
import com.welbeno.book.model.entity.OpenTheMonthlyBean;
import com.welbeno.book.model.entity.PayResultBean;
import com.welbeno.book.model.entity.PhoneBindBean;
import com.welbeno.book.model.entity.PhoneCodeBean;
import com.welbeno.book.model.entity.PurchasesBean;
import com.welbeno.book.model.entity.RechargeRecordBean;
import com.welbeno.book.model.entity.Response;
import com.welbeno.book.model.entity.ResultBean;
import com.welbeno.book.model.entity.SearchBean;
import com.welbeno.book.model.entity.WxPayBean;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ComicApi {

    //----------------------------------------用户相关----------------------------------------
    //登录
    @FormUrlEncoded
    @POST("?service=User.Login")
    Observable<LoginBean> login(
            @Query("loginName") String loginName,
            @Field("loginPassWord") String loginPassWord,
            @Query("loginAuto") String loginAuto
    );
    //第三方登录-用户是否已注册
    @POST("?service=User.GetUserInfoByThirdparty")
    Observable<LoginAuthBean> getThirdpartyUserInfo(@Query("thirdpartytype") String thirdpartytype,
                                                    @Query("thirdpartyname") String thirdpartyname);

    //第三方用户关联已注册用户
    @FormUrlEncoded
    @POST("?service=User.ThirdpartyRelatedRegisteredUsers")
    Observable<AuthRelatesLoginBean> getThirdpartyRelatedUsers(@Query("thirdpartytype") String thirdpartytype,
                                                               @Query("thirdpartyname") String thirdpartyname,
                                                               @Query("loginName") String loginName,
                                                               @Field("loginPassWord") String loginPassWord);

    //绑定第三方用户信息自动注册本网站用户
    @FormUrlEncoded
    @POST("?service=User.ThirdpartyBoundUnregisteredUsers")
    Observable<LoginBean> registerThirdpartyUser(@Query("thirdpartytype") String thirdpartytype,
                                                 @Query("thirdpartyname") String thirdpartyname,
                                                 @Query("phone") String phone,
                                                 @Field("password") String password,
                                                 @Query("code") String code);


    //查询用户手机号绑定情况
    @POST("?service=User.PhoneBindStatus")
    Observable<PhoneBindBean> getPhoneBindStatus(@Query("phone") String phone);
    // 发送验证码
    @POST("?service=User.UserSendCode")
    Observable<PhoneCodeBean> sendUserCode(@Query("phone") String phone);

    //验证手机号
    @POST("?service=User.UserCheckCode")
    Observable<Response> checkUserCode(@Query("phone") String phone,
                                       @Query("code") String code);

    //注册用户
    @FormUrlEncoded
    @POST("?service=User.UserRegister")
    Observable<LoginBean> registerUser(@Query("phone") String phone,
                                       @Field("password") String password,
                                       @Query("code") String code);

    //重置密码
    @FormUrlEncoded
    @POST("?service=User.ResetPassWord")
    Observable<Response> resetPassword(@Query("phone") String phone,
                                       @Field("password") String password);

    //获取用户第三方列表
    @POST("?service=User.GetUserThirdpartyList")
    Observable<String> getUserThirdpartyList(@Query("userId") String userId);

    //绑定第三方
    @POST("?service=User.BindingThirdparty")
    Observable<String> bindThirdparty(@Query("userId") String userId,
                                      @Query("thirdpartytype") String thirdpartytype,
                                      @Query("thirdpartyname") String thirdpartyname);

    //解除绑定第三方
    @POST("?service=User.UnbindThirdparty")
    Observable<String> unbindThirdparty(@Query("userId") String userId,
                                        @Query("thirdpartytype") String thirdpartytype);


    //上传头像
    @Multipart
    @POST("?service=User.UpdateHeadPhoto")
    Observable<Response> uploadHeadPhoto(@Part MultipartBody.Part file,
                                         @Query("userId") String userId);
    @POST("?service=User.UpdateHeadPhoto")
    Observable<String> uploadHeadPhotoUrl(@Query("userId") String userId,
                                         @Query("file") String file);

    //修改用户信息
    @POST("?service=User.UpdateUserInfo")
    Observable<Response> updateUserInfo(@Query("userId") String userId,
                                        @Query("nickname") String nickname,
                                        @Query("sex") String sex,
                                        @Query("birthday") String birthday,
                                        @Query("user_address") String user_address);

    //修改密码
    @FormUrlEncoded
    @POST("?service=User.UpdatePassWord")
    Observable<Response> updatePassword(@Query("userId") String userId,
                                        @Field("password") String password,
                                        @Field("newpassword") String newpassword);
    //----------------------------------------用户相关----------------------------------------

    //获取书库
    @POST("?service=News.GetBookstore")
    Observable<BookStoreBean> getBookstore(@Query("userId") String userId);

    //获取新闻
    @POST("?service=News.GetNewsByCat")
    Observable<NewsBean> getNewsByCategory(@Query("userId") String userId,
                                           @Query("catId") String catId,
                                           @Query("pageNo") String pageNo,
                                           @Query("pageSize") String pageSize);

    //获取新闻详情
    @POST("?service=News.GetNewsInfo")
    Observable<NewsDetailBean> getNewsInfo(@Query("newsId") String newsId);

    //新闻评论
    @POST("?service=News.CommentNews")
    Observable<ResultBean> commentNews(@Query("newsId") String newsId,
                                       @Query("userId") String userId,
                                       @Query("message") String message);

    //获取新闻评论列表
    @POST("?service=News.GetNewsCommentList")
    Observable<CommentBean> getNewsCommentList(@Query("newsId") String newsId,
                                               @Query("userId") String userId,
                                               @Query("pageNo") String pageNo,
                                               @Query("pageSize") String pageSize);



    //获取百科栏目
    @POST("?service=Encyclopedias.GetEncyclopediasTypes")
    Observable<EncyclopediasBean> getEncyclopediasTypes();

    //根据栏目获取百科列表
    @POST("?service=Encyclopedias.GetEncyclopediasByType")
    Observable<EncyclopediasListBean> getEncyclopediasByType(@Query("typeId") String typeId,
                                                             @Query("pageNo") String pageNo,
                                                             @Query("pageSize") String pageSize);
    //获取百科详情
    @POST("?service=Encyclopedias.GetEncyclopediasInfo")
    Observable<EncyclopediasDetailsBean> getEncyclopediasInfo(@Query("encyclopediasId") String encyclopediasId,
                                                              @Query("userId") String userId);

    //评论百科
    @POST("?service=Encyclopedias.CommentEncyclopedias")
    Observable<ResultBean> commentEncyclopedias(@Query("encyclopediasId") String encyclopediasId,
                                                @Query("userId") String userId,
                                                @Query("message") String message);

    //获取百科评论列表
    @POST("?service=Encyclopedias.GetEncyclopediasCommentList")
    Observable<CommentBean> getEncyclopediasCommentList(@Query("encyclopediasId") String encyclopediasId,
                                                        @Query("userId") String userId,
                                                        @Query("pageNo") String pageNo,
                                                        @Query("pageSize") String pageSize);



    //获取图书分类
    @POST("?service=Book.BookTypes")
    Observable<BookClassBean> getBookTypes();
    //获取畅销榜
    @POST("?service=Book.BookSoundRankingList")
    Observable<BookBean> getBookSoundRankingList(@Query("pageNo") String pageNo,
                                                 @Query("pageSize") String pageSize);
    //获取排行榜
    @POST("?service=Book.BookReadRankingList")
    Observable<BookBean> getBookReadRankingList(@Query("pageNo") String pageNo,
                                                @Query("pageSize") String pageSize);

    //根据分类获取图书列表
    @POST("?service=Book.BooksByTypeId")
    Observable<BookBean> getBooksByTypeId(@Query("type_id") String type_id,
                                          @Query("pageNo") String pageNo,
                                          @Query("pageSize") String pageSize);

    //获取系列分类
    @POST("?service=Book.GetBookSerialTypes")
    Observable<BookBean> getBookSerialTypes(@Query("pageNo") String pageNo,
                                                      @Query("pageSize") String pageSize);
    //根据系列获取图书列表
    @POST("?service=Book.BooksBySerialId")
    Observable<BookBean> getBooksBySerialId(@Query("type_id") String type_id,
                                               @Query("pageNo") String pageNo,
                                               @Query("pageSize") String pageSize);

    //根据关键字查询图书列表
    @POST("?service=Book.GetSearchBooks")
    Observable<SearchBean> searchBooks(@Query("content") String content,
                                                @Query("pageNo") String pageNo,
                                                @Query("pageSize") String pageSize);

    //获取编辑推荐图书列表
    @POST("?service=Book.GetBookRecommendList")
    Observable<BookBean> getBookRecommendList(@Query("type_id") String type_id,
                                              @Query("pageNo") String pageNo,
                                              @Query("pageSize") String pageSize);
    //获取包月套餐列表
    @POST("?service=User.GetMonthly")
    Observable<OpenTheMonthlyBean> getMonthly(@Query("user_id") String user_id,
                                              @Query("pageNo") String pageNo,
                                              @Query("pageSize") String pageSize);

    //意见反馈/咨询
    @POST("?service=User.UserFeedBack")
    Observable<Response> sendFeedback(@Query("user_id") String user_id,
                                      @Query("email") String email,
                                      @Query("opinion") String opinion);

    //会员绑定序列号
    @POST("?service=User.BindingSequence")
    Observable<BindingUBean> bindingSequence(@Query("user_id") String user_id,
                                             @Query("sequence") String sequence);

    //----------------------------------------图书----------------------------------------

    //获取图书详情
    @POST("?service=Book.GetBookInfo")
    Observable<BookDetailBean> getBookInfo(@Query("book_id") String book_id,
                                           @Query("user_id") String user_id,
                                           @Query("pageNo") String pageNo,
                                           @Query("pageSize") String pageSize);

    //收藏图书
    @POST("?service=User.AddBookToBookCollection")
    Observable<Response> addBookToCollection(@Query("user_id") String user_id,
                                             @Query("book_id") String book_id);

    //取消收藏图书
    @POST("?service=User.RemoveBookToBookCollection")
    Observable<Response> removeBookFromCollection(@Query("user_id") String user_id,
                                                  @Query("book_id") String book_id);

    //添加到书架
    @POST("?service=User.AddBookToBookShelf")
    Observable<Response> addBookToShelf(@Query("user_id") String user_id,
                                        @Query("book_id") String book_id);

    //删除书架图书
    @POST("?service=User.RemoveBookToBookShelf")
    Observable<Response> removeBookFromShelf(@Query("user_id") String user_id,
                                             @Query("book_id") String book_id
                                            );

    //点赞
    @POST("?service=User.CommentPraise")
    Observable<Response> commentPraise(@Query("user_id") String user_id,
                                       @Query("comment_id") String comment_id,
                                       @Query("type") String type);

    //取消点赞
    @POST("?service=User.RemoveCommentPraise")
    Observable<Response> removeCommentPraise(@Query("user_id") String user_id,
                                             @Query("comment_id") String comment_id,
                                             @Query("type") String type);

    //获取图书评论
    @POST("?service=User.GetBookComment")
    Observable<BookCommentListBean> getBookComment(@Query("book_id") String book_id,
                                                   @Query("user_id") String user_id,
                                                   @Query("pageNo") String pageNo,
                                                   @Query("pageSize") String pageSize);

    //添加评论
    @POST("?service=User.CommentBook")
    Observable<ResultBean> commentBook(@Query("book_id") String book_id,
                                       @Query("user_id") String user_id,
                                       @Query("message") String message,
                                       @Query("score") String score);

     //获取书架列表
    @POST("?service=User.GetBookShelf")
    Observable<BookShelfBean> getBookShelf(@Query("user_id") String user_id,
                                          @Query("pageNo") String pageNo,
                                          @Query("pageSize") String pageSize);

    //获取收藏列表
    @POST("?service=User.GetBookCollection")
    Observable<FavoritesBean> getBookCollection(@Query("user_id") String user_id,
                                                @Query("pageNo") String pageNo,
                                                @Query("pageSize") String pageSize);

    //获取我的订单
    @POST("?service=User.BuyRecord")
    Observable<MyPurchaseBean> getBuyRecord(@Query("user_id") String user_id,
                                            @Query("pageNo") String pageNo,
                                            @Query("pageSize") String pageSize);


    // 支付相关
    //账户购买金额
    @POST("?service=User.AccountBuy")
    Observable<String> accountBuy(@Query("user_id") String user_id,
                                  @Query("recharge_type") String recharge_type,
                                  @Query("recharge_mode") String recharge_mode,
                                  @Query("recharge_money") String recharge_money);

    //账户购买图书
    @POST("?service=User.BuyBook")
    Observable<Response> buyBook(@Query("user_id") String user_id,
                                 @Query("book_id") String book_id);

    //微信支付
    @POST("?service=User.WxPayCheck")
    Observable<WxPayBean> wxPayCheck(@Query("user_id")String user_id,
                                          @Query("num")String num,
                                          @Query("consumptionType")String consumptionType,
                                          @Query("typeId")String typeId);

    //查询微信支付订单
    @POST("?service=User.WxPayOrderQuery")
    Observable<PayResultBean> getWxPayOrderQuery(@Query("user_id")String user_id,
                                               @Query("out_trade_no")String out_trade_no);

    //关闭未付款微信支付
    @POST("?service=User.WxPayClose")
    Observable<Response> closeWxPay(@Query("user_id")String user_id,
                                    @Query("out_trade_no")String out_trade_no);

    //获取消费记录
    @POST("?service=User.GetConsumptionRecords")
    Observable<PurchasesBean> getConsumptionRecords(@Query("user_id")String user_id,
                                                    @Query("pageNo")String pageNo,
                                                    @Query("pageSize")String pageSize);

    //充值纪录
    @POST("?service=User.GetRechargeList")
    Observable<RechargeRecordBean> getRechargeList(@Query("user_id") String user_id,
                                                   @Query("pageNo") String pageNo,
                                                   @Query("pageSize") String pageSize);

}
