/*
 * Holds one batting row of a scorecard innings as strings: player, runs, balls, fours, sixes,
 * strike rate and how out. Values are stored and returned as given, with no parsing.
 */
package com.qualaria.hdstreamming.score.model.ScoreBoard;

public class BattingT1Model {
   private String playerName;
   private String runs;
   private String balls;
   private String jsonMember4s;
   private String jsonMember6s;
   private String strikeRate;
   private String howOut;

   /**
    * Argument order is runs, balls, howOut, playerName, sixes, fours, strikeRate; sixes come
    * before fours here, so swapping them would silently mix up the counts.
    */
   public BattingT1Model(String runs,String balls,String howOut,String playerName,String jsonMember6s,String jsonMember4s,String strikeRate){
      this.runs = runs;
      this.balls = balls;
      this.howOut = howOut;
      this.playerName = playerName;
      this.jsonMember6s = jsonMember6s;
      this.jsonMember4s = jsonMember4s;
      this.strikeRate = strikeRate;
   }

   /**
    * getB, getR and getSr return balls, runs and strikeRate.
    */
   public String getB() {
      return balls;
   }

   public String getHowOut() {
      return howOut;
   }

   public String getJsonMember4s() {
      return jsonMember4s;
   }

   public String getJsonMember6s() {
      return jsonMember6s;
   }

   public String getPlayerName() {
      return playerName;
   }

   public String getR() {
      return runs;
   }

   public String getSr() {
      return strikeRate;
   }

   public void setB(String balls) {
      this.balls = balls;
   }

   public void setHowOut(String howOut) {
      this.howOut = howOut;
   }

   public void setJsonMember4s(String jsonMember4s) {
      this.jsonMember4s = jsonMember4s;
   }

   public void setJsonMember6s(String jsonMember6s) {
      this.jsonMember6s = jsonMember6s;
   }

   public void setPlayerName(String playerName) {
      this.playerName = playerName;
   }

   public void setR(String runs) {
      this.runs = runs;
   }

   public void setSr(String strikeRate) {
      this.strikeRate = strikeRate;
   }
}
