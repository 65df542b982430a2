/*
 * Adapts SimidAdView.transform to java.util.function.Function, casting each input to String.
 */
package com.telvanex.voplayer;

import java.util.function.Function;

public final class StringTransformFunction implements Function
{

  @Override
  public final Object apply(Object text)
  {
    return SimidAdView.transform((String) text);
  }
}
