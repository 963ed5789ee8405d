package cc.rallatec.hardboiled.doctor.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of prebuilt page views. Each page's view is also the key object
 * that instantiateItem returns.
 */
public class IntroductionViewAdapter extends PagerAdapter {

    List<View> views;

    public IntroductionViewAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();//return the number of view object
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it adds to the
        // container.
        return view == object;
        //compare the page view and view object returned by instantiateItem()
    }

    /**
     * destroyItem()
     * remove the page View in container when slided to next view
     *
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view stored at this position, the same object instantiateItem added.
        container.removeView(views.get(position));
    }

    /**
     * return view object after creating it
     *
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));//add page view in the viewpager
        return views.get(position); //return view object work as KEY
    }

}
