/*
 * Holds the single plural-string resource id, passed to Resources.getQuantityString lookups.
 */
package com.telritra.android.maker;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131689472;

  private R$plurals() {}
}
