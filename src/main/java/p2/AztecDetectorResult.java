/*
 * Extends zxing's DetectorResult: the superclass keeps the sampled bit matrix and result points,
 * and this class adds three immutable fields, the compact flag and counts of data blocks and
 * layers.
 */
package p2;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.DetectorResult;

/**
 * Result of detecting an Aztec code in an image.
 */
public final class AztecDetectorResult extends  DetectorResult {

  public final boolean compact;
  public final int nbDatablocks;
  public final int nbLayers;

  public AztecDetectorResult(com.google.zxing.common.BitMatrix img,
             ResultPoint[] resultPoints,
             boolean compact,
             int dataBlocks,
             int layers) {
    super(img, resultPoints);
    this.compact = compact;
    this.nbDatablocks = dataBlocks;
    this.nbLayers = layers;
  }

}
