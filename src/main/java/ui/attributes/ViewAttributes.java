package ui.attributes;

import androidx.annotation.RestrictTo;

/**
 * Lint limits use of these constants to the same library group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ViewAttributes {

  /**
   * These keys are matched by exact value, so keep the spelling as written: some are lowercase
   * with underscores and some are run together, as in "inputtype" and "classname".
   */
  @xnzkF.pyx_2
  public static final String TEXT_KEY = "text";

  @xnzkF.pyx_2
  public static final String INPUT_TYPE_KEY = "inputtype";

  @xnzkF.pyx_2
  public static final String ICON_IMAGE_KEY = "icon_image";

  @xnzkF.pyx_2
  public static final String TAG_KEY = "tag";

  @xnzkF.pyx_2
  public static final String HINT_KEY = "hint";

  @xnzkF.pyx_2
  public static final String DESCRIPTION_KEY = "description";

  @xnzkF.pyx_2
  public static final String IS_BOLD_KEY = "is_bold";

  @xnzkF.pyx_2
  public static final String IS_INTERACTED_KEY = "is_interacted";

  @xnzkF.pyx_2
  public static final String IS_ITALIC_KEY = "is_italic";

  @xnzkF.pyx_2
  public static final String IS_USER_INPUT_KEY = "is_user_input";

  @xnzkF.pyx_2
  public static final String CLASS_NAME_KEY = "classname";

  @xnzkF.pyx_2
  public static final String WIDTH_KEY = "width";

  @xnzkF.pyx_2
  public static final String HEIGHT_KEY = "height";

  @xnzkF.pyx_2
  public static final String FONT_SIZE_KEY = "font_size";

  @xnzkF.pyx_2
  public static final String SCROLL_X_KEY = "scrollx";

  @xnzkF.pyx_2
  public static final String SCROLL_Y_KEY = "scrolly";

  @xnzkF.pyx_2
  public static final String VISIBILITY_KEY = "visibility";

  @xnzkF.pyx_2
  public static final String TEXT_STYLE_KEY = "text_style";

  @xnzkF.pyx_2
  public static final String VIEW_KEY = "view";

  @xnzkF.pyx_2
  public static final String CHILD_VIEWS_KEY = "childviews";

  @xnzkF.pyx_2
  public static final String LEFT_KEY = "left";

  @xnzkF.pyx_2
  public static final String TOP_KEY = "top";

  @xnzkF.pyx_2
  public static final String ID_KEY = "id";

  @xnzkF.pyx_2
  public static final String SCREEN_NAME_KEY = "screenname";

  @xnzkF.pyx_2
  public static final String CLASS_TYPE_BITMASK_KEY = "classtypebitmask";


  /**
   * Language names are uppercase and kept apart from the lowercase view keys above.
   */
  @xnzkF.pyx_2
  public static final String LANGUAGE_GERMAN = "GERMAN";

  @xnzkF.pyx_2
  public static final String LANGUAGE_JAPANESE = "JAPANESE";

  @xnzkF.pyx_2
  public static final String LANGUAGE_SPANISH = "SPANISH";

  @xnzkF.pyx_2
  public static final String LANGUAGE_ENGLISH = "ENGLISH";

  /**
   * Event names are uppercase identifiers and are compared as exact strings.
   */
  @xnzkF.pyx_2
  public static final String EVENT_LEAD = "LEAD";

  @xnzkF.pyx_2
  public static final String EVENT_ADD_TO_WISHLIST = "ADD_TO_WISHLIST";

  @xnzkF.pyx_2
  public static final String EVENT_PURCHASE = "PURCHASE";

  @xnzkF.pyx_2
  public static final String EVENT_COMPLETE_REGISTRATION = "COMPLETE_REGISTRATION";

  @xnzkF.pyx_2
  public static final String EVENT_VIEW_CONTENT = "VIEW_CONTENT";

  @xnzkF.pyx_2
  public static final String EVENT_RESOLVED_DOCUMENT_LINK = "RESOLVED_DOCUMENT_LINK";

  @xnzkF.pyx_2
  public static final String EVENT_ADD_TO_CART = "ADD_TO_CART";

  @xnzkF.pyx_2
  public static final String EVENT_INITIATE_CHECKOUT = "INITIATE_CHECKOUT";

  @xnzkF.pyx_2
  public static final String EVENT_ADD_PAYMENT_INFO = "ADD_PAYMENT_INFO";

  @xnzkF.pyx_2
  public static final String EVENT_SEARCH = "SEARCH";


  /**
   * These keys are uppercase, unlike the view keys, so "BUTTON_ID" and "id" are different keys.
   */
  @xnzkF.pyx_2
  public static final String PAGE_TITLE_KEY = "PAGE_TITLE";

  @xnzkF.pyx_2
  public static final String BUTTON_ID_KEY = "BUTTON_ID";

  @xnzkF.pyx_2
  public static final String BUTTON_TEXT_KEY = "BUTTON_TEXT";


  @xnzkF.pyx_2
  public static final String DIMENSION_KEY = "dimension";


  /**
   * Each value equals its name. Values such as 3, 4, 7 and 8 are not defined here.
   */
  public static final int ZERO = 0;
  public static final int ONE = 1;
  public static final int TWO = 2;
  public static final int FIVE = 5;
  public static final int SIX = 6;
  public static final int NINE = 9;
  public static final int TEN = 10;
  public static final int ELEVEN = 11;
  public static final int TWELVE = 12;
  public static final int THIRTEEN = 13;
  public static final int FOURTEEN = 14;
  public static final int FIFTEEN = 15;
  public static final int SIXTEEN = 16;

  /**
   * Shared instance. The class holds only constants and has no instance state.
   */
  @xnzkF.pyx_2
  public static final ViewAttributes INSTANCE = new ViewAttributes();

}
