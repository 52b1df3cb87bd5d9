/*
 * Displays moment media items and loads a thumbnail for each one with Glide. Videos, which are
 * type 2, also show a play icon. A tap on a row reports the item and its position to the optional
 * listener. The image height shrinks to two thirds when the list has 3 items or at least 5. Once
 * the first item's thumbnail loads, a snapshot of its row layout is kept in bitmap, which
 * getBitmap returns. setList replaces the list and redraws, and getItemCount treats a null list as
 * empty.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.MomentVideo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class MomentImageAdapter  extends RecyclerView.Adapter<MomentImageAdapter.ViewHolder> {
    private Context context;
    private List<MomentVideo> list;
    private ItemOnClickListener itemOnClickListener;
    /**
     * Snapshot of the row at position 0. It stays null until that image has loaded and the drawing
     * cache returned a bitmap.
     */
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setList(List<MomentVideo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public MomentImageAdapter(Context context, List<MomentVideo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_moment_image,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
       ViewGroup.LayoutParams layoutParams=holder.image.getLayoutParams();
       // The height is first reset to the layout's base value, because a recycled holder may still
       // have the smaller height from an earlier bind.
       layoutParams.height=holder.baseHeight;
        // count is 2 for sizes 0 to 2 and for size 4, and 3 for size 3 and for 5 or more. With
        // size 5 and baseHeight 300 the height becomes 300/3*2 = 200. The division is done first
        // in integers, so baseHeight 100 gives 33*2 = 66.
        int count=list.size()<3?2:3;
        if (list.size()==4)count=2;
            if (count==3){
                layoutParams.height=holder.baseHeight/3*2;
            }

       holder.image.setLayoutParams(layoutParams);
       final MomentVideo item = list.get(position);
       holder.init(item);
       String url="";
       // A video uses its cover image when it has one. Other items, and videos without a cover,
       // load their path directly.
       if (item.getType()==2&&!TextUtils.isEmpty(item.getCoverPath())) {
           url = item.getCoverPath();
       }else {
           url=item.getPath();
       }
       final String url1=url;
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (itemOnClickListener!=null){
                   itemOnClickListener.onClick(list.get(position),position);
               }
           }
       });
       TextUtils.equals(url,(String)holder.image.getTag());
          // Cancels the load started for this holder's previous item, so a late result cannot
          // paint an old image into the reused row.
          if (holder.target!=null) Glide.with(context).clear(holder.target);
          // An empty url starts no load, and the image view keeps whatever drawable it already
          // has.
          if (!TextUtils.isEmpty(url)) {
              holder.target=Glide.with(context)
                      .load(url)//需要加载的图片地址,可以有String，drawable，bitmap，File，url等
                      .transition(new DrawableTransitionOptions().crossFade(50))
                      .apply(new RequestOptions().override(100,80))
                      .into(new SimpleTarget<Drawable>() {
                          @Override
                          public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                              holder.image.setTag(url1);
                              holder.image.setImageDrawable(resource);
                              // Only the first item's row is captured. The cache is turned on just
                              // long enough to copy it into a new bitmap before it is turned off
                              // again.
                              if (position==0){
                                  holder.rl_layout.setDrawingCacheEnabled(true); // 开启Cache
                                  if(holder.rl_layout.getDrawingCache() != null)
                                      bitmap = Bitmap.createBitmap(holder.rl_layout.getDrawingCache());
                                  holder.rl_layout.setDrawingCacheEnabled(false); // 关闭Cache
                              }

                          }
                      });
          }

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
     public class  ViewHolder  extends RecyclerView.ViewHolder{
        RelativeLayout rl_layout;
        ImageView image;
        ImageView  iv_paly;
        int baseHeight;
        SimpleTarget<Drawable> target;
       public ViewHolder(View itemView) {
           super(itemView);
           image=(ImageView) itemView.findViewById(R.id.image);
           // Read once from the inflated layout, so the height from the layout file stays the base
           // for every later bind of this holder.
           baseHeight=image.getLayoutParams().height;
           iv_paly=(ImageView) itemView.findViewById(R.id.iv_paly);
           rl_layout=(RelativeLayout) itemView.findViewById(R.id.rl_layout);
       }
       public void init(MomentVideo item){
           if (item.getType()==2){
               iv_paly.setVisibility(View.VISIBLE);
           }else{
               iv_paly.setVisibility(View.GONE);
           }
       }
    }
    public  interface  ItemOnClickListener{
        void onClick(MomentVideo item,int position);
    }

}
