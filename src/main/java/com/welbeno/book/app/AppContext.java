package com.welbeno.book.app;

import android.app.Application;

import com.karumi.dexter.Dexter;
import com.liulishuo.filedownloader.services.d;
import com.liulishuo.filedownloader.u;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.net.Proxy;

public class AppContext extends Application {

	public static String appKey = "";

	public AppContext(){
		PlatformConfig.setWeixin("", "");
		PlatformConfig.setSinaWeibo("", "");
		PlatformConfig.setQQZone("", "");
	}

    private static AppContext instance;
    public static AppContext getInstance(){
        return instance;
    }

    /**
     * 程序入口，全局初始化
     */
    @Override
    public void onCreate(){
        super.onCreate();
        instance = this;
        Dexter.initialize(this);
        
        UMShareAPI.get(this);

        initFileDownloader();

        //注册wxapi
        registerWeChat();
    }

    /**
     * 初始化下载模块
     */
    public void initFileDownloader() {
    	u.a(getApplicationContext(),
        new d.a_2()
          .a(new com.liulishuo.filedownloader.a.b.b_2(new com.liulishuo.filedownloader.a.b.a_2()
            .b(15 * 1000)
            .a(15 * 1000)
            .a(Proxy.NO_PROXY))));
    }

    /**
     * 注册到微信
     */
    private void registerWeChat(){
        IWXAPI api = WXAPIFactory.createWXAPI(this, "",false);

        api.registerApp("");
    }

}
