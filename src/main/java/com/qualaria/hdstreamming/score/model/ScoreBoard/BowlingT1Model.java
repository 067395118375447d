/*
 * Holds one bowling row of a scorecard innings as strings: player, overs, maidens, runs, wickets
 * and economy.
 */
package com.qualaria.hdstreamming.score.model.ScoreBoard;

public class BowlingT1Model {
   private String playerName;
   private String maidens;
   private String overs;
   private String runs;
   private String wickets;
   private String econ;

   /**
    * Argument order is runs, econ, playerName, wickets, maidens, overs, unlike the field order.
    */
   public BowlingT1Model(String runs,String econ,String playerName,String wickets,String maidens,String overs){
      this.runs = runs;
      this.econ = econ;
      this.playerName = playerName;
      this.wickets = wickets;
      this.maidens = maidens;
      this.overs = overs;
   }

   public String getEcon() {
      return econ;
   }

   /**
    * getM, getO, getR and getW return maidens, overs, runs and wickets.
    */
   public String getM() {
      return maidens;
   }

   public String getO() {
      return overs;
   }

   public String getPlayerName() {
      return playerName;
   }

   public String getR() {
      return runs;
   }

   public String getW() {
      return wickets;
   }

   public void setEcon(String econ) {
      this.econ = econ;
   }

   public void setM(String maidens) {
      this.maidens = maidens;
   }

   public void setO(String overs) {
      this.overs = overs;
   }

   public void setPlayerName(String playerName) {
      this.playerName = playerName;
   }

   public void setR(String runs) {
      this.runs = runs;
   }

   public void setW(String wickets) {
      this.wickets = wickets;
   }
}
