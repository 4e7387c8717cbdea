/*
 * Draws a filled rectangle into a zxing BitMatrix and checks the four corners that CornerDetector
 * finds from a point inside it.
 */
package barcode.detector;

import static org.junit.Assert.assertEquals;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class CornerDetectorTest {

    @Test
    public void findsTheCornersOfADrawnRectangle() throws Exception {
        BitMatrix image = new BitMatrix(100, 100);
        // Columns 30..69, rows 40..59
        image.setRegion(30, 40, 40, 20);

        // The arguments after the image are 10, 50 and 50, and the point (50, 50) lies inside the
        // rectangle.
        ResultPoint[] corners = new CornerDetector(image, 10, 50, 50).detectCorners();

        // top left, bottom left, top right, bottom right, each nudged one pixel inward
        assertPoint(31, 41, corners[0]);
        // The bottom row is 59, so one pixel inward gives 58; the right column is 69, which gives
        // 68.
        assertPoint(31, 58, corners[1]);
        assertPoint(68, 41, corners[2]);
        assertPoint(68, 58, corners[3]);
    }

    private static void assertPoint(float x, float y, ResultPoint point) {
        // A delta of 0 requires exact pixel coordinates.
        assertEquals(x, point.getX(), 0f);
        assertEquals(y, point.getY(), 0f);
    }
}
