/*
 * Shows user comments as RecyclerView rows with avatar, nickname, date, praise count, praise icon,
 * star rating and text. onCreateViewHolder inflates a row through createItemHolder, and
 * onBindViewHolder fills it straight from the list entry at that position. Only the praise icon
 * reacts to taps. A tap asks CommentPraiseListener to flip the entry's current praise state and
 * passes the adapter position. The adapter never changes an entry itself, so the icon and count
 * change only after the listener updates the list and notifies the adapter.
 */
package com.welbeno.book.module.bookstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welbeno.book.R;
import com.welbeno.book.common.util.AvatarTransformation;
import com.welbeno.book.model.entity.CommentInfoBean;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held as given and may be null, in which case getItemCount gives zero rows.
     */
    private List<CommentInfoBean> comments;

    /**
     * Package-visible so ItemHolder.onClick can reach it; while it is null, icon taps are dropped.
     */
    CommentPraiseListener praiseListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    LayoutInflater inflater;
    public CommentAdapter(Context context,List<CommentInfoBean> comments) {
        this.context = context;
        this.comments = comments;
        this.inflater = LayoutInflater.from(context);
    }

    public CommentAdapter.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view= inflater.inflate(R.layout.item_comment, parent,false);
        return new CommentAdapter.ItemHolder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ItemHolder holder=(ItemHolder)viewHolder;
        // The avatar is center-cropped and then passed through AvatarTransformation before it is
        // cross-faded in; unlike the book lists, no placeholder is set.
        Glide.with( context ).load(  comments.get(position).getHeadphoto()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new AvatarTransformation(context)).crossFade().into( holder.itemCommentUserImg );
        holder.itemCommentUserName.setText(comments.get(position).getNickname());
        holder.itemCommentTime.setText(comments.get(position).getCreatedate());
        // Appending an empty string turns the count into text. An int passed straight to setText
        // would be read as a string resource id.
        holder.itemCommentLiveCounts.setText(comments.get(position).getPraise_count()+"");
        // The icon is set in both branches so a recycled row cannot keep the previous comment's
        // state. A flag of 1 shows the highlighted icon, and any other value shows the normal one.
        if (comments.get(position).getIsPraiseComment()==1){
            holder.itemCommentLiveCb.setImageResource(R.drawable.ic_like_highlight);
        }else {
            holder.itemCommentLiveCb.setImageResource(R.drawable.ic_like_normal);
        }

        // The score goes to the RatingBar as is; the bar's own star count and step decide how it
        // is drawn.
        holder.itemCommentRatingbar.setRating(comments.get(position).getScore());
        holder.itemCommentContent.setText(comments.get(position).getContent());

    }


    @Override
    public int getItemCount() {
        return comments != null ? comments.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.item_comment_user_img)
        ImageView itemCommentUserImg;
        @BindView(R.id.item_comment_user_name)
        TextView itemCommentUserName;
        @BindView(R.id.item_comment_time)
        TextView itemCommentTime;
        @BindView(R.id.item_comment_live_counts)
        TextView itemCommentLiveCounts;
        @BindView(R.id.item_comment_live_cb)
        ImageView itemCommentLiveCb;
        @BindView(R.id.item_comment_ratingbar)
        RatingBar itemCommentRatingbar;
        @BindView(R.id.item_comment_content)
        TextView itemCommentContent;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the praise icon listens, so taps elsewhere on the row do nothing.
            itemCommentLiveCb.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap while the list is being updated has no position yet and is ignored.
            if (praiseListener!=null && getAdapterPosition() != RecyclerView.NO_POSITION){
                // The request is the opposite of the current flag. A flag of 1 sends false (remove
                // the praise), and any other value sends true. Nothing here updates the flag, so
                // repeated taps before the listener refreshes the list send the same request
                // again.
                if (comments.get(getAdapterPosition()).getIsPraiseComment()==1){
                    praiseListener.onPraiseToggled(getAdapterPosition(), false);
                }else {
                    praiseListener.onPraiseToggled(getAdapterPosition(), true);
                }
            }

        }
    }
    /**
     * Receives the adapter position of the tapped comment and the praise state being asked for,
     * true meaning add a praise.
     */
    public interface CommentPraiseListener{
        void onPraiseToggled(int pos,boolean isPraise);
    }

    /**
     * Replaces any earlier listener; passing null disables praise taps.
     */
    public void setPraiseListener(CommentPraiseListener onCommentPraiseListenster) {
        this.praiseListener = onCommentPraiseListenster;
    }
}
