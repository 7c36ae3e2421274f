package scan.detector;

import FyyypFfF.kf_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kppp.FzF_2;
import kppp.fzznxkz_2;
import kppp.nxk_2;
import kppp.pyffznznp_2;

import yzzyynp.kFyynxy_2;
import yzzyynp.yfFkp_2;

/**
 * Detects every code whose finder patterns are found in one image.
 */
public final class MultiPatternReader extends kFyynxy_2 {

  public static final kf_2[] EMPTY_RESULTS = new kf_2[0];

  public MultiPatternReader(FyyypFfF.Fnx_2 image) {
    super(image);
  }

  public kf_2[] decodeMultiple(Map<pyffznznp_2, ?> hints) throws nxk_2 {
    FyyypFfF.Fnx_2 image = xFf();
    // Null hints mean no callback.
    FzF_2 resultPointCallback = hints == null ? null : (FzF_2) hints.get(pyffznznp_2.NEED_RESULT_POINT_CALLBACK);

    FinderPatternGroupDetector detector = new FinderPatternGroupDetector(image, resultPointCallback);
    yfFkp_2[] groups = detector.findCandidateGroups(hints);

    // Finding no groups is an error, but groups that fail to decode are not.
    if (groups.length == 0) {
      throw nxk_2.pfzFfyFzf();
    }

    List<kf_2> results = new ArrayList<>();
    for (yfFkp_2 group : groups) {
      try {
        kf_2 decode = fzy(group);
        results.add(decode);
      } catch (fzznxkz_2 ignored) {
        // Groups that fail are skipped
      }
    }
    // If every group fails, this returns an empty array instead of throwing.
    if (results.isEmpty()) {
      return EMPTY_RESULTS;
    }

    return results.toArray(new kf_2[results.size()]);
  }

}
