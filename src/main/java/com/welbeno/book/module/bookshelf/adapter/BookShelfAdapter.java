/*
 * Supplies the shelf grid cells: one cell per book plus a trailing "add" cell, so the count is
 * always the book count plus one. getView inflates each cell fresh. Book cells show the name, a
 * Glide-loaded cover and a checkbox that is visible only in edit mode. The checked flag lives on
 * the book objects in the shared list, so the checkbox listener, selectAll and getSelectedIds all
 * read and write the same state. Each change calls notifyDataSetChanged, so registered observers
 * can recount the selection.
 */
package com.welbeno.book.module.bookshelf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welbeno.book.R;
import com.welbeno.book.model.entity.BookShelfBean;

import java.util.List;

/**
 * 书架界面适配器
 */

public class BookShelfAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list by reference, so the owner can clear or append to it and then call
     * notifyDataSetChanged.
     */
    private List<BookShelfBean.DataBean.DataInfoBean> books;
    /**
     * Read in getView to choose checkbox visibility; change it only through setEditMode so the
     * grid redraws.
     */
    boolean editMode = false;

    public BookShelfAdapter(Context context, List<BookShelfBean.DataBean.DataInfoBean> data) {
        this.context = context;
        this.books = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (books != null) {
            // The extra cell is the "add" cell: with 3 books there are 4 cells, positions 0 to 2
            // are books and position 3 is "add".
            return books.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the "add" cell, which has no book behind it.
        Object item = null;
        if (getItemViewType(position) == TYPE_ITEM) {
            item = books.get(position);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * View types returned by getItemViewType and switched on in getView.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_ITEM = 2;

    static class ViewHolder {
        ImageView addIcon;
        ImageView cover;
        CheckBox checkBox;
        ImageView soundIcon;
        TextView nameText;
        TextView engNameText;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused: every call inflates a new layout and fills a new holder
        // that lives only for this call.
        final ViewHolder itemHolder = new ViewHolder();
        switch (getItemViewType(position)) {
            case TYPE_ADD:
                convertView = inflater.inflate(R.layout.item_shelf_add, parent, false);
                itemHolder.addIcon = convertView.findViewById(R.id.item_shelf_add_iv);
                break;
            case TYPE_ITEM:
                convertView = inflater.inflate(R.layout.item_shelf, parent, false);
                itemHolder.cover = convertView.findViewById(R.id.item_shelf_iv);
                itemHolder.checkBox = convertView.findViewById(R.id.item_shelf_checkbox);
                itemHolder.soundIcon = convertView.findViewById(R.id.item_shelf_sound);
                itemHolder.nameText = convertView.findViewById(R.id.item_shelf_bookname);
                itemHolder.engNameText = convertView.findViewById(R.id.item_shelf_engname);
                // The listener is attached before the setChecked call below, so that call fires
                // it. The equality check then finds nothing to change and skips
                // notifyDataSetChanged, which would otherwise redraw every cell again.
                itemHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (books.get(position).isChecked() != isChecked) {
                            books.get(position).setChecked(isChecked);
                            notifyDataSetChanged();
                        }
                    }
                });

                // Concatenating with "" makes the name a String, so a null name shows as the text
                // "null".
                itemHolder.nameText.setText(books.get(position).getName() + "");
                Glide.with(context).load(books.get(position).getCoverimageurl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade() //渐变效果
                        .placeholder(R.mipmap.detail_book_placeholder) //占位图
                        .into(itemHolder.cover);
                itemHolder.checkBox.setChecked(books.get(position).isChecked());
                if (editMode) {
                    itemHolder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.checkBox.setVisibility(View.GONE);
                }
                break;
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list yields only the "add" cell; otherwise the position one past the
        // last book is "add". For example, size 3 and position 3 gives TYPE_ADD.
        if (books == null || books.size() == 0 || books.size() == position) {
            return TYPE_ADD;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Notifies so every visible checkbox is shown or hidden again.
     */
    public void setEditMode(boolean isShow) {
        this.editMode = isShow;
        notifyDataSetChanged();
    }

    /**
     * Marks every book as checked; with a null list nothing changes and nothing is notified.
     */
    public void selectAll() {
        if (books != null) {
            for (BookShelfBean.DataBean.DataInfoBean book : books) {
                book.setChecked(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Joins the ids of the checked books with commas. For example, books 3 and 7 checked build
     * "3,7," and return "3,7". It returns "" when nothing is checked or the list is null.
     */
    public String getSelectedIds() {
        String booksId = "";
        if (books != null) {
            StringBuffer sb = new StringBuffer();
            for (BookShelfBean.DataBean.DataInfoBean book : books) {
                if (book.isChecked()) {
                    sb.append(book.getId() + ",");
                }
            }
            booksId = sb.toString().trim();
            if (booksId.length() > 0) {
                // Strips the trailing comma that the loop adds after every id.
                booksId = booksId.substring(0, booksId.length() - 1);
            }
        }
        return booksId;
    }
}
