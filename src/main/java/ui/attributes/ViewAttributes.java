/*
 * Collects the constant keys and names used to describe views and events: lowercase view attribute
 * keys, uppercase language and event names, uppercase page and button keys, a dimension key, and a
 * set of small integer constants. Every member is a static final constant apart from the shared
 * instance, and the class has no methods, so callers simply read the values by name.
 */
package ui.attributes;

import androidx.annotation.RestrictTo;

/**
 * Lint flags any use of these constants from code outside the same library group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ViewAttributes {

  /**
   * View attribute keys start here, and each must be spelled exactly as shown wherever it is
   * written or read, since some join words with underscores while others run them together, such
   * as inputtype and classname.
   */
  @org.jetbrains.annotations.NotNull
  public static final String TEXT_KEY = "text";

  @org.jetbrains.annotations.NotNull
  public static final String INPUT_TYPE_KEY = "inputtype";

  @org.jetbrains.annotations.NotNull
  public static final String ICON_IMAGE_KEY = "icon_image";

  @org.jetbrains.annotations.NotNull
  public static final String TAG_KEY = "tag";

  @org.jetbrains.annotations.NotNull
  public static final String HINT_KEY = "hint";

  @org.jetbrains.annotations.NotNull
  public static final String DESCRIPTION_KEY = "description";

  @org.jetbrains.annotations.NotNull
  public static final String IS_BOLD_KEY = "is_bold";

  @org.jetbrains.annotations.NotNull
  public static final String IS_INTERACTED_KEY = "is_interacted";

  @org.jetbrains.annotations.NotNull
  public static final String IS_ITALIC_KEY = "is_italic";

  @org.jetbrains.annotations.NotNull
  public static final String IS_USER_INPUT_KEY = "is_user_input";

  @org.jetbrains.annotations.NotNull
  public static final String CLASS_NAME_KEY = "classname";

  @org.jetbrains.annotations.NotNull
  public static final String WIDTH_KEY = "width";

  @org.jetbrains.annotations.NotNull
  public static final String HEIGHT_KEY = "height";

  @org.jetbrains.annotations.NotNull
  public static final String FONT_SIZE_KEY = "font_size";

  /**
   * The scroll keys run the axis letter into the word, giving scrollx and scrolly, with no
   * underscore.
   */
  @org.jetbrains.annotations.NotNull
  public static final String SCROLL_X_KEY = "scrollx";

  @org.jetbrains.annotations.NotNull
  public static final String SCROLL_Y_KEY = "scrolly";

  @org.jetbrains.annotations.NotNull
  public static final String VISIBILITY_KEY = "visibility";

  @org.jetbrains.annotations.NotNull
  public static final String TEXT_STYLE_KEY = "text_style";

  @org.jetbrains.annotations.NotNull
  public static final String VIEW_KEY = "view";

  /**
   * Key for a view's nested children, spelled childviews as one word.
   */
  @org.jetbrains.annotations.NotNull
  public static final String CHILD_VIEWS_KEY = "childviews";

  @org.jetbrains.annotations.NotNull
  public static final String LEFT_KEY = "left";

  @org.jetbrains.annotations.NotNull
  public static final String TOP_KEY = "top";

  @org.jetbrains.annotations.NotNull
  public static final String ID_KEY = "id";

  @org.jetbrains.annotations.NotNull
  public static final String SCREEN_NAME_KEY = "screenname";

  /**
   * Key for a bitmask of class types, also written as one lowercase word.
   */
  @org.jetbrains.annotations.NotNull
  public static final String CLASS_TYPE_BITMASK_KEY = "classtypebitmask";


  /**
   * Language names are uppercase, unlike the lowercase view attribute keys above.
   */
  @org.jetbrains.annotations.NotNull
  public static final String LANGUAGE_GERMAN = "GERMAN";

  @org.jetbrains.annotations.NotNull
  public static final String LANGUAGE_JAPANESE = "JAPANESE";

  @org.jetbrains.annotations.NotNull
  public static final String LANGUAGE_SPANISH = "SPANISH";

  @org.jetbrains.annotations.NotNull
  public static final String LANGUAGE_ENGLISH = "ENGLISH";

  /**
   * Event names are uppercase words joined by underscores; String.equals is case sensitive, so
   * lowercase spellings won't match these values.
   */
  @org.jetbrains.annotations.NotNull
  public static final String EVENT_LEAD = "LEAD";

  @org.jetbrains.annotations.NotNull
  public static final String EVENT_ADD_TO_WISHLIST = "ADD_TO_WISHLIST";

  @org.jetbrains.annotations.NotNull
  public static final String EVENT_PURCHASE = "PURCHASE";

  @org.jetbrains.annotations.NotNull
  public static final String EVENT_COMPLETE_REGISTRATION = "COMPLETE_REGISTRATION";

  @org.jetbrains.annotations.NotNull
  public static final String EVENT_VIEW_CONTENT = "VIEW_CONTENT";

  @org.jetbrains.annotations.NotNull
  public static final String EVENT_RESOLVED_DOCUMENT_LINK = "RESOLVED_DOCUMENT_LINK";

  @org.jetbrains.annotations.NotNull
  public static final String EVENT_ADD_TO_CART = "ADD_TO_CART";

  @org.jetbrains.annotations.NotNull
  public static final String EVENT_INITIATE_CHECKOUT = "INITIATE_CHECKOUT";

  @org.jetbrains.annotations.NotNull
  public static final String EVENT_ADD_PAYMENT_INFO = "ADD_PAYMENT_INFO";

  @org.jetbrains.annotations.NotNull
  public static final String EVENT_SEARCH = "SEARCH";


  /**
   * Page and button keys use uppercase with underscores, unlike the lowercase view attribute keys.
   */
  @org.jetbrains.annotations.NotNull
  public static final String PAGE_TITLE_KEY = "PAGE_TITLE";

  @org.jetbrains.annotations.NotNull
  public static final String BUTTON_ID_KEY = "BUTTON_ID";

  @org.jetbrains.annotations.NotNull
  public static final String BUTTON_TEXT_KEY = "BUTTON_TEXT";


  /**
   * A lone lowercase key, kept apart from the view attribute keys above.
   */
  @org.jetbrains.annotations.NotNull
  public static final String DIMENSION_KEY = "dimension";


  /**
   * Integer constants named for their own values; the set is 0, 1, 2, 5, 6 and 9 through 16, and
   * no others.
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
   * Shared instance of this holder; every other field is static, so the instance carries no data
   * of its own.
   */
  @org.jetbrains.annotations.NotNull
  public static final ViewAttributes INSTANCE = new ViewAttributes();

}
