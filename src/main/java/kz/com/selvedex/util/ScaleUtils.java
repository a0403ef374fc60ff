package kz.com.selvedex.util;

import android.graphics.Point;
import android.graphics.Rect;

public class ScaleUtils {

    /*-------------------------- Static methods -----------------------*/

    public static Rect centerRectSavingRatio(Rect originAreaSize, Rect roomySpace) {
        Point fitSize = fitIntoSavingAspectRatio(originAreaSize.height(), originAreaSize.width(),
                roomySpace.height(), roomySpace.width());

        // Center the fitted size inside the available space
        int centerY = roomySpace.centerY();
        int centerX = roomySpace.centerX();
        // Halving with integer division can make the result one pixel smaller than the fitted size
        // when that size is odd.
        int halfWidth = fitSize.x / 2;
        int halfHeight = fitSize.y / 2;

        return new Rect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    public static Rect centerCropSavingRatio(Rect originAreaSize, Rect roomySpace) {
        Rect scaledAreaSize = centerRectSavingRatio(originAreaSize, roomySpace);

        // Calculate what scaling was applied by comparing the fitted area to the available space
        float scaledWidth = scaledAreaSize.width();
        float scaledHeight = scaledAreaSize.height();
        // Grows the fitted rectangle until it covers the whole space. For example, fitting 100x50
        // into 100x100 gives 100x50; the factor is (2-1)/2 = 0.5, so it is inset by -50 and -25,
        // which gives 200x100.
        float cropFactor = (Math.max(roomySpace.width() / scaledWidth, roomySpace.height() / scaledHeight) - 1.0F) / 2.0F;

        // Negative inset, so the area grows to fill the whole space
        scaledAreaSize.inset((int) -(scaledWidth * cropFactor), (int) -(scaledHeight * cropFactor));

        return scaledAreaSize;
    }

    public static Point fitIntoSavingAspectRatio(int itemHeight, int itemWidth,
                                                 int containerHeight, int containerWidth)
    {
        float width = itemWidth;
        float height = itemHeight;

        // Scale our size by the smaller ratio so it will 'just' fit.
        float ratio = Math.min(containerWidth / width, containerHeight / height);

        // Apply the ratio to width & height, and place into a Point
        Point point = new Point();
        point.x = (int) (width * ratio);
        point.y = (int) (height * ratio);
        return point;
    }

}
