/*
 * Abstract model and presenter pair, both bound to an Activity, for TalkContent entries: query by
 * an int id with type and content Strings, and save a TalkContent. The presenter repeats both
 * methods and uses the plain LView.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.TalkContent;

//话术库
public class TalkLibraryContract {
    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }
       /**
        * type and content are Strings, so either may be null, while id is a primitive int.
        */
       public abstract void query(int id,String type,String content);
       public abstract void save(TalkContent content);
    }
    public static abstract class Presenter extends LPresenter<Model, LView> {

        public Presenter(Model model, Activity context) {
            super(model, context);
        }
        public abstract  void query(int id,String type,String content);
        public abstract void save(TalkContent content);

    }
}
