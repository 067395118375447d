package com.qualaria.hdstreamming.score.model.LiveTv;

/**
 * Holds one match listing for live TV: an id, the match title, and the name and image string of
 * each of the two teams. Fields are public and are never checked, so any of them may be null if
 * the caller passes null.
 */
public class StreamModel {
   public String streamId;
   public String match_title;
   public String team_one_name;
   public String team_one_image;
   public String team_two_name;
   public String team_two_image;


   /**
    * Argument order is id, title, then the name and image for team one, then the same for team
    * two.
    */
   public StreamModel(String streamId,String match_title,String team_one_name,String team_one_image,String team_two_name,String team_two_image){
      this.streamId = streamId;
      this.match_title = match_title;
      this.team_one_name = team_one_name;
      this.team_one_image = team_one_image;
      this.team_two_name = team_two_name;
      this.team_two_image = team_two_image;
   }

   /**
    * getId and setId work on streamId.
    */
   public String getId() {
      return streamId;
   }

   public String getMatch_title() {
      return match_title;
   }

   public String getTeam_one_image() {
      return team_one_image;
   }

   public String getTeam_one_name() {
      return team_one_name;
   }

   public String getTeam_two_image() {
      return team_two_image;
   }

   public String getTeam_two_name() {
      return team_two_name;
   }

   public void setId(String streamId) {
      this.streamId = streamId;
   }

   public void setMatch_title(String match_title) {
      this.match_title = match_title;
   }

   public void setTeam_one_image(String team_one_image) {
      this.team_one_image = team_one_image;
   }

   public void setTeam_one_name(String team_one_name) {
      this.team_one_name = team_one_name;
   }

   public void setTeam_two_image(String team_two_image) {
      this.team_two_image = team_two_image;
   }

   public void setTeam_two_name(String team_two_name) {
      this.team_two_name = team_two_name;
   }
}
