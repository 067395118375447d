package com.qualaria.hdstreamming.score.model.LiveTv;

/**
 * One HTTP header (name and value) of a stream source; SourceModel keeps a list of them.
 */
public class HeaderModel {
   public String key;
   public String value;

   public HeaderModel(String key, String value) {
      this.key = key;
      this.value = value;
   }

   public String getKey() {
      return key;
   }

   public String getValue() {
      return value;
   }
}
