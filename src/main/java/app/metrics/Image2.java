package app.metrics;

import com.orange.es.wasabi.WasABI;

public final class Image2 {
   public final String platformImageUrl;
   public final Float scale;
   public final String sourceUrl;


   public Image2(String sourceUrl, Float scale) {
      String url;
      super();
      this.sourceUrl = sourceUrl;
      this.scale = scale;
      // A null or empty source skips the platform lookup, and an empty lookup result also becomes
      // null, so platformImageUrl is either null or non-empty.
      if(sourceUrl != null && sourceUrl.length() != 0) {
         url = WasABI.INSTANCE.getPlatformImageUrl(sourceUrl);
         if(url.length() == 0) {
            url = null;
         }
      } else {
         url = null;
      }

      this.platformImageUrl = url;
   }
}
