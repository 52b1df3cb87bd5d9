/*
 * Shows a list of image URLs in a swipeable pager. initView copies the URL list and the start
 * index from the intent extras into imgList and position, gives the pager an adapter that reads
 * imgList, then moves to the start page. initEvent keeps position and the counter text in step
 * with swipes. Each page is a new ImageView loaded by Glide and removed again when the pager drops
 * it.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图. Pages full screen through the images under "img_list", starting at "position". A tap
 * on an image closes the viewer.
 */
public class PlusImageActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_position)
    TextView tv_position;

    /**
     * The adapter reads both its page count and its URLs from this list; initView fills it before
     * setAdapter is called.
     */
    private List<String> imgList = new ArrayList<>();
    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // BaseActivity reads the flag in its onCreate, so it is set before.
        setAllowFullScreen(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plus_image;
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ArrayList<String> list = extras.getStringArrayList("img_list");
            if (list != null) {
                imgList.addAll(list);
            }
            // A missing position falls back to the first page; with no extras at all, the list
            // stays empty and position stays 0.
            position = extras.getInt("position", 0);
        }
        viewpager.setAdapter(new ImagePagerAdapter());
        // Needs the adapter set first, or there are no pages to move to.
        viewpager.setCurrentItem(position);
        // The counter is filled here directly for the first page rather than waiting on the page
        // listener.
        showPosition(position);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvent() {
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Qualified because the parameter shadows the field of the same name.
                PlusImageActivity.this.position = position;
                showPosition(position);
            }
        });
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }

    /**
     * Shows the page as "3/5", one-based.
     */
    private void showPosition(int position) {
        tv_position.setText(String.format("%d/%d", position + 1, imgList.size()));
    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is keyed by its ImageView, since instantiateItem returns the very view it
            // added.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view is made for each page and removed in destroyItem, so views are never
            // reused between pages.
            ImageView imageView = new ImageView(PlusImageActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            Glide.with(PlusImageActivity.this).load(imgList.get(position)).into(imageView);
            // Added at full size so that FIT_CENTER scales the picture to the whole pager.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
