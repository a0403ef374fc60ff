/*
 * Computes view positions relative to a reference view by adding getLeft and getTop up the parent
 * chain, and gives the translation between two views as the difference of their positions. With a
 * null root, each view's own root view is used instead. These are layout positions, so current
 * translations are ignored.
 */
package kz.com.selvedex.animation;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewParent;

public class Positioner {

    private View mRootView;

    public Positioner(View root) {
        mRootView = root;
    }

    private View getRootView(View view) {
        return mRootView != null ? mRootView : view.getRootView();
    }

    public int getRelativeLeft(View myView) {

        if (myView == null) {
            return 0;
        }

        if (isRootView(myView))
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft(castParent(myView.getParent()));
    }

    private View castParent(ViewParent parent) {
        return parent instanceof View ? ((View) parent) : null;
    }

    public int getRelativeTop(View myView) {

        if (myView == null) {
            return 0;
        }

        if (isRootView(myView))
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop(castParent(myView.getParent()));
    }

    private boolean isRootView(View myView) {
        View rootView = getRootView(myView);
        // The sum stops at the root itself or at one of its direct children; for example, a child
        // at left 10 inside a group at left 30 that sits in the root gives 40.
        return myView == rootView || myView.getParent() == rootView;
    }

    public PointF getLocation(View view) {
        return new PointF(getRelativeLeft(view),
                getRelativeTop(view));
    }

    /**
     * The returned offset moves fromView's top-left onto targetView's top-left when applied as a
     * translation.
     */
    public PointF getTranslation(View fromView, View targetView) {
        PointF coord = getLocation(fromView);
        PointF targetPoint = getLocation(targetView);

        float tx = targetPoint.x - coord.x;
        float ty = targetPoint.y - coord.y;

        return new PointF(tx, ty);
    }
}
