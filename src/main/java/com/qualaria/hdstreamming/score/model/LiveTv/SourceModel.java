/*
 * Describes one playable stream source for a match: its id, match id, title, type, resolution,
 * URL, key, request headers and user agent. Every field is public, so callers can read it directly
 * or through the accessors. Headers can be held in two forms: the raw JSONArray passed to the
 * constructor and a parsed list of HeaderModel. Neither form is derived from the other.
 */
package com.qualaria.hdstreamming.score.model.LiveTv;

import java.util.ArrayList;

import org.json.JSONArray;

public class SourceModel {
   /**
    * Raw header JSON as received; this class never reads or converts it.
    */
   public JSONArray headersArray;
   public String user_agent;
   /**
    * Not set by the constructor, so it is null until setHeadersList is called.
    */
   public ArrayList<HeaderModel> headersList;
   public String sourceId;
   public String match_id;
   public String stream_title;
   public String stream_type;
   public String resulation;
   public String stream_url;
   public String stream_key;

   /**
    * Takes nine arguments in a fixed order that ends with headersArray and then user_agent;
    * headersList is left unset.
    */
   public SourceModel(String sourceId,String match_id,String stream_title,String stream_type,String resulation,String stream_url,String stream_key,JSONArray headersArray,String user_agent){
      this.sourceId = sourceId;
      this.match_id = match_id;
      this.stream_title = stream_title;
      this.stream_type = stream_type;
      this.resulation = resulation;
      this.stream_url = stream_url;
      this.stream_key = stream_key;
      this.headersArray = headersArray;
      this.user_agent = user_agent;
   }

   public JSONArray getHeadersArray() {
      return headersArray;
   }

   public ArrayList<HeaderModel> getHeadersList() {
      return headersList;
   }

   /**
    * getId and setId work on sourceId.
    */
   public String getId() {
      return sourceId;
   }

   public String getMatch_id() {
      return match_id;
   }

   public String getResulation() {
      return resulation;
   }

   public String getStream_key() {
      return stream_key;
   }

   public String getStream_title() {
      return stream_title;
   }

   public String getStream_type() {
      return stream_type;
   }

   public String getStream_url() {
      return stream_url;
   }

   public String getUser_agent() {
      return user_agent;
   }

   public void setHeadersArray(JSONArray headersArray) {
      this.headersArray = headersArray;
   }

   public void setId(String sourceId) {
      this.sourceId = sourceId;
   }

   public void setMatch_id(String match_id) {
      this.match_id = match_id;
   }

   public void setResulation(String resulation) {
      this.resulation = resulation;
   }

   public void setStream_key(String stream_key) {
      this.stream_key = stream_key;
   }

   public void setStream_title(String stream_title) {
      this.stream_title = stream_title;
   }

   public void setStream_type(String stream_type) {
      this.stream_type = stream_type;
   }

   public void setStream_url(String stream_url) {
      this.stream_url = stream_url;
   }

   public void setUser_agent(String user_agent) {
      this.user_agent = user_agent;
   }

   public void setHeadersList(ArrayList<HeaderModel> headersList) {
      this.headersList = headersList;
   }
}
