/*
 * Fills a grid with one cell per file URL. Cells whose URL ends in jpg, png or jpeg load the
 * picture and open ShowImageActivity on tap; any other URL shows a fixed file icon with no tap
 * action.
 */
package com.example.totomohiro.hnstudy.adapter.homework;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ui.image.ShowImageActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private List<String> listData;
    private Activity context;

    public GridViewAdapter(Activity context, List<String> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid shows nothing instead of failing.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData == null ? null : listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        final String url = listData.get(position);
        // ext is the text after the last dot: "a.png" gives "png". The test is case-sensitive,
        // so "a.PNG" shows the file icon.
        String ext = url.substring(url.lastIndexOf('.') + 1);
        // A URL with no dot gives lastIndexOf -1, so ext is the whole URL and the file icon is
        // shown.
        if (!ext.equals("jpg") && !ext.equals("png") && !ext.equals("jpeg"))  {
            imageView.setImageResource(R.mipmap.file_icon);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            ShowImageUtils.showImageView(context, url, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] str = new String[]{"url"};
                    String[] val = new String[]{url};
                    IntentUtil.showIntent(context, ShowImageActivity.class, str, val);
                }
            });
        }

        return view;
    }
}
