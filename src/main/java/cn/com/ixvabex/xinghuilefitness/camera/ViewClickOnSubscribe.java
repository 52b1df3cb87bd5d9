/*
 * Collects views and turns their clicks into an RxJava Observable stream, emitting the view that
 * was clicked. Views must be added with addOnClickListener before subscribing, because call
 * installs one shared listener only on the views in the list at that moment. Unsubscribing clears
 * the listener from every listed view and empties the list.
 */
package cn.com.ixvabex.xinghuilefitness.camera;

import android.support.annotation.NonNull;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * 通过该类，可以监听到所有View的点击事件
 */
public class ViewClickOnSubscribe implements Observable.OnSubscribe<View> {
    //存放View的Click集合
    private List<View> clickViews = new ArrayList<>();

    /**
     * 添加View的OnClickListener
     * @param view
     */
    public void addOnClickListener(@NonNull View view){
        clickViews.add(view);
    }

    @Override
    public void call(final Subscriber<? super View> subscriber) {

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive after unsubscribing, before the listeners are cleared, are
                // dropped rather than delivered.
                if(!subscriber.isUnsubscribed()) {
                    subscriber.onNext(v);
                }
            }
        };
        //循环设置集合中View的OnClickListener
        for(View view : clickViews){
            view.setOnClickListener(onClickListener);
        }
        //添加一个订阅
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                Iterator<View> iterator = clickViews.iterator();
                while (iterator.hasNext()){
                    iterator.next().setOnClickListener(null);
                    // Removing each view leaves the list empty, so a later subscription gets no
                    // clicks until views are added again.
                    iterator.remove();
                }
            }
        });
    }
}
