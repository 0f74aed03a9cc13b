/*
 * Picks at class load the view helper for the running SDK level (ViewUtilsImpl29 from level 29 on,
 * ViewUtilsImpl below that) and forwards setLeftTopRightBottom to it; it also defines the
 * translationAlpha view property.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static final ViewUtilsImpl IMPL;

    static {
        if(Build.VERSION.SDK_INT >= 29){
            IMPL = new ViewUtilsImpl29();
        }else{
            IMPL = new ViewUtilsImpl();
        }
    }

    public static final ViewProperty TRANSLATION_ALPHA
            = new ViewProperty(Float.class, "translationAlpha", 5);

    static {
        // The clip bounds property is created but not kept
        new ViewProperty(Rect.class, "clipBounds", 6);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom){
        IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
    }
}
