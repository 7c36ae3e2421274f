/*
 * Finds every QR code in one image: a multi-group finder search yields candidate groups of three
 * finder patterns, and each group goes through the inherited Detector processing to build a
 * DetectorResult. Groups that fail are dropped.
 */
package scan.detector;

import com.google.zxing.common.DetectorResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.Detector;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

/**
 * Detects every code whose finder patterns are found in one image.
 */
public final class MultiPatternReader extends Detector {

  /**
   * Returned when groups exist but none of them processes.
   */
  public static final DetectorResult[] EMPTY_RESULTS = new DetectorResult[0];

  public MultiPatternReader(BitMatrix image) {
    super(image);
  }

  public DetectorResult[] decodeMultiple(Map<DecodeHintType, ?> hints) throws NotFoundException {
    BitMatrix image = getImage();
    // A callback stored under NEED_RESULT_POINT_CALLBACK is handed to the finder search; null
    // hints give none.
    ResultPointCallback resultPointCallback = hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);

    FinderPatternGroupDetector detector = new FinderPatternGroupDetector(image, resultPointCallback);
    FinderPatternInfo[] groups = detector.findCandidateGroups(hints);

    // With no groups this throws, while groups that all fail below give an empty array instead.
    if (groups.length == 0) {
      throw NotFoundException.getNotFoundInstance();
    }

    List<DetectorResult> results = new ArrayList<>();
    for (FinderPatternInfo group : groups) {
      try {
        // ReaderException covers both not-found and format failures, so one bad group is skipped
        // without stopping the rest.
        DetectorResult decode = processFinderPatternInfo(group);
        results.add(decode);
      } catch (ReaderException ignored) {
        // Groups that fail are skipped
      }
    }
    if (results.isEmpty()) {
      return EMPTY_RESULTS;
    }

    return results.toArray(new DetectorResult[results.size()]);
  }

}
