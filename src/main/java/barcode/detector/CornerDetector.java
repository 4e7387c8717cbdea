/*
 * Locates the four corners of a dark region in a BitMatrix, starting from a square around a given
 * point. The constructor fixes that square and rejects one that crosses the image border.
 * detectCorners grows a local copy outward until every side rests on an all-white line, then
 * slides diagonal segments in from each corner of the grown box to the first black pixel.
 * scanLineForBlack and findBlackPointOnSegment are the pixel probes for both stages. Since the
 * fields are final, repeated detectCorners calls give the same result.
 */
package barcode.detector;

import com.google.zxing.NotFoundException;

import com.google.zxing.common.detector.MathUtils;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

public final class CornerDetector {
    public final BitMatrix matrix;
    public final int height;
    public final int width;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public CornerDetector(BitMatrix matrix, int initSize, int x, int y)
            throws NotFoundException {

        this.matrix = matrix;
        this.height = matrix.getHeight();
        this.width = matrix.getWidth();
        // Integer halving: initSize 10 at x=50 gives left 45 and right 55, eleven columns. An odd
        // size of 11 gives the same box.
        int halfsize = initSize / 2;
        this.left = x - halfsize;
        this.right = x + halfsize;
        this.top = y - halfsize;
        this.bottom = y + halfsize;
        // The box must lie wholly inside the image; bottom equal to height already fails because
        // valid rows end at height-1.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Grows the rectangle until no edge touches black pixels, then locates the four corner points.
     */
    public ResultPoint[] detectCorners() throws NotFoundException {
        // Local copies let the search move the edges without changing the fields, so each call
        // starts from the constructor's box.
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;

        boolean go = true;
        boolean foundLeft = false;
        boolean foundRight = false;
        boolean foundTop = false;
        boolean foundBottom = false;

        while (go) {
            go = false;
            // inWhite holds scanLineForBlack's result, which is true when the probed line contains
            // black. Each edge first steps over white lines until it meets black, then keeps
            // moving while its line has black, and stops on the first white line. go is set when
            // any edge crossed black, so the outer loop repeats until a full pass moves no edge
            // over black.
            boolean inWhite = true;

            // 右边缘
            while ((inWhite || !foundRight) && right < width) {
                inWhite = scanLineForBlack(top, bottom, right, false);
                if (inWhite) {
                    right++;
                    go = foundRight = true;
                } else if (!foundRight) {
                    right++;
                }
            }
            // An edge that reaches the border without finishing exits the loop; the bounds check
            // after the loop then throws.
            if (right >= width) {
                break;
            }

            // 下边缘
            inWhite = true;
            while ((inWhite || !foundBottom) && bottom < height) {
                inWhite = scanLineForBlack(left, right, bottom, true);
                if (inWhite) {

                    bottom++;
                    go = foundBottom = true;
                } else if (!foundBottom) {

                    bottom++;
                }
            }

            if (bottom >= height) {
                break;
            }

            // 左边缘
            inWhite = true;
            while ((inWhite || !foundLeft) && left >= 0) {
                inWhite = scanLineForBlack(top, bottom, left, false);
                if (inWhite) {
                    left--;
                    go = foundLeft = true;

                } else if (!foundLeft) {
                    left--;
                }
            }

            if (left < 0) {
                break;
            }

            // 上边缘
            inWhite = true;
            while ((inWhite || !foundTop) && top >= 0) {
                inWhite = scanLineForBlack(left, right, top, true);
                if (inWhite) {
                    top--;
                    go = foundTop = true;

                } else if (!foundTop) {
                    top--;
                }
            }

            if (top < 0) {
                break;
            }
        }

        // Reached after a break at the border. It also covers edges that walked off without ever
        // meeting black.
        if (left < 0 || right >= width || top < 0 || bottom >= height) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The width of the grown box bounds the diagonal length for all four corners.
        int maxSize = right - left;

        ResultPoint bottomLeft = null;
        for (int i = 1; i < maxSize && bottomLeft == null; i++) {
            // Each try cuts the corner with a 45-degree segment i pixels along each side, so i=1,
            // 2, 3 sweep inward until some segment meets black. If none does before maxSize, the
            // corner is missing and detection fails.
            bottomLeft = findBlackPointOnSegment(left, bottom - i, left + i, bottom);
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint topLeft = null;
        for (int i = 1; i < maxSize && topLeft == null; i++) {
            topLeft = findBlackPointOnSegment(left, top + i, left + i, top);
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint topRight = null;
        for (int i = 1; i < maxSize && topRight == null; i++) {
            topRight = findBlackPointOnSegment(right, top + i, right - i, top);
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint bottomRight = null;
        for (int i = 1; i < maxSize && bottomRight == null; i++) {
            bottomRight = findBlackPointOnSegment(right, bottom - i, right - i, bottom);
        }

        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // 修正
        float magicValue = 1.0f;
        // Each corner is shifted one pixel on each axis. The sign pattern depends on whether the
        // bottom-right corner lies in the left half of the image, and the result is always ordered
        // top-left, bottom-left, top-right, bottom-right.
        if (bottomRight.getX() < width / 2.0f) {
            return new ResultPoint[]{
                    new ResultPoint(topLeft.getX() - magicValue, topLeft.getY() + magicValue),
                    new ResultPoint(bottomLeft.getX() + magicValue, bottomLeft.getY() + magicValue),
                    new ResultPoint(topRight.getX() - magicValue, topRight.getY() - magicValue),
                    new ResultPoint(bottomRight.getX() + magicValue, bottomRight.getY() - magicValue)
            };
        } else {
            return new ResultPoint[]{
                    new ResultPoint(topLeft.getX() + magicValue, topLeft.getY() + magicValue),
                    new ResultPoint(bottomLeft.getX() + magicValue, bottomLeft.getY() - magicValue),
                    new ResultPoint(topRight.getX() - magicValue, topRight.getY() + magicValue),
                    new ResultPoint(bottomRight.getX() - magicValue, bottomRight.getY() - magicValue)
            };
        }
    }


    /**
     * Returns true on the first black pixel in start..end inclusive. With vertical true, the range
     * runs over x along row fixed; with false, over y down column fixed.
     */
    public final boolean scanLineForBlack(int start, int end, int fixed, boolean vertical) {
        if (vertical) {
            int y = start;
            while (y <= end) {
                if (this.matrix.get(y, fixed)) {
                    return true;
                }
                y++;
            }
        } else {
            int x = start;
            while (x <= end) {
                if (this.matrix.get(fixed, x)) {
                    return true;
                }
                x++;
            }
        }
        return false;
    }


    /**
     * Walks the segment from start to stop and returns the first black pixel, or null.
     */
    public final ResultPoint findBlackPointOnSegment(float startX, float startY, float stopX, float stopY) {

        // Probe count is the rounded segment length. A diagonal with i=3 has length about 4.24,
        // giving 4 probes spaced 0.75 apart on each axis.
        int dx = MathUtils.round(MathUtils.distance(startX, startY, stopX, stopY));
        float xStep = (stopX - startX) / dx;
        float yStep = (stopY - startY) / dx;

        // Probes run from the start point and stop before the stop point. When start and stop
        // coincide, dx is 0 and null is returned without reading any pixel.
        for (int i = 0; i < dx; i++) {
            int x = MathUtils.round(startX + i * xStep);
            int y = MathUtils.round(startY + i * yStep);
            if (this.matrix.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }
}
