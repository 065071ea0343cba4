/*
 * Feeds a list of book page image paths to an AdapterView, one image per position, and forwards
 * taps on any image to a single OnImageClickListener. getView reuses a recycled row when one is
 * passed in, reading its ViewHolder back from the view's tag. Otherwise it inflates
 * item_read_book_flip and binds a new holder. Either way, Glide loads the entry's image URL with
 * fit-center scaling, a placeholder while loading and an error image on failure. Item ids are
 * simply the positions.
 */
package com.welbeno.book.module.bookstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welbeno.book.R;
import com.welbeno.book.model.entity.BookFilepathBean;

import java.util.List;

public class ReadBookFlipViewAdapter extends BaseAdapter {

    private Context context;
    private List<BookFilepathBean> bookPaths;
    LayoutInflater inflater;
    OnImageClickListener listener;
    public ReadBookFlipViewAdapter(Context context, List bookPaths) {
        this.context = context;
        this.bookPaths = bookPaths;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bookPaths != null ? bookPaths.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return bookPaths.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder ;
        // The tag stored here is what the else branch casts back, so any view passed in for reuse
        // must have been created by this adapter.
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_read_book_flip, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else{
            viewHolder = (ViewHolder) view.getTag();
        }

        Glide.with(context)
                .load(bookPaths.get(position).getImgpathurl())
                .error(R.mipmap.icon_error)    //异常时候显示的图片
                .placeholder(R.mipmap.icon_stub)   //加载成功前显示的图片
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(viewHolder.itemReadBookFlipImg);


        return view;
    }

    /**
     * Each holder registers itself as its image's click listener. listener is read at click time,
     * so setting it after rows exist still takes effect, and while it is null taps do nothing.
     */
    class ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_read_book_flip_img)
        ImageView itemReadBookFlipImg;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            itemReadBookFlipImg.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(listener != null){
                listener.onImageClick();
            }
        }
    }

    /**
     * 图书点击监听
     */
    public void setOnImageClickListener(OnImageClickListener clickListener){
        this.listener = clickListener;
    }

    public interface OnImageClickListener{
        void onImageClick();
    }



}
