/*
 * Pager adapter that shows one zoomable image page for each URL string. When the pager needs a
 * position, instantiateItem inflates a new page, adds it to the container and asks Glide to fill
 * it from the URL at that position. The page View itself is returned as the key, so
 * isViewFromObject matches by equality and destroyItem removes that same View.
 */
package cc.rallatec.hardboiled.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PreviewBannerAdapter extends PagerAdapter {
    private List<String> urls;
    private Context context;
    private List<File> cachedFiles = new ArrayList<>();

    public PreviewBannerAdapter(Context context, List<String> urls) {
        this.urls = urls;
        this.context = context;
    }

    public void clearCache() {
        for (int i = 0; i < cachedFiles.size(); i++) {
            // deleteOnExit only schedules each file for deletion when the JVM exits. Nothing is
            // removed now, and the list keeps all its entries.
            cachedFiles.get(i).deleteOnExit();
        }
    }

    public void loadImage(String url, Context context, PhotoView imageView){
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return urls == null ? 0: urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.preivew_head, null);
        PhotoView imageView = view.findViewById(ViewIds.iv_preview_head);
        container.addView(view, 0);
        // Glide loads asynchronously, so the page is returned before the image arrives.
        loadImage(urls.get(position), context, imageView);
        return view;
    }
}
