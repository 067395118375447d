package com.qualaria.hdstreamming.score;

import static org.junit.Assert.assertEquals;

import com.qualaria.hdstreamming.score.live_score.BatsMen;
import com.qualaria.hdstreamming.score.live_score.Bowler;
import com.qualaria.hdstreamming.score.live_score.Commentary;
import com.qualaria.hdstreamming.score.model.LiveTv.StreamModel;
import com.qualaria.hdstreamming.score.model.ScoreBoard.BattingT1Model;
import com.qualaria.hdstreamming.score.model.ScoreBoard.BowlingT1Model;

import org.junit.Test;

/** Job 19: each score and stream model gives back each value in the place it was given. */
public class ScoreModelsTest {
    @Test
    public void liveScoreRowsKeepTheirArgumentOrder() {
        BatsMen b = new BatsMen("Kohli", "82", "53", "6", "4", "154.7");
        assertEquals("Kohli|82|53|6|4|154.7", String.join("|", b.getBatsmen(), b.getR_batsmen(), b.getB(),
                b.getFours(), b.getSixs(), b.getSr()));
        Bowler w = new Bowler("Bumrah", "4", "1", "22", "3", "5.5");
        assertEquals("Bumrah|4|1|22|3|5.5", String.join("|", w.getBowlerName(), w.getO(), w.getM(),
                w.getR_bowler(), w.getW(), w.getEcon()));
        Commentary c = new Commentary("4", "12.3", "Driven through cover");
        assertEquals("4|12.3|Driven through cover", String.join("|", c.getScore(), c.getOvb(), c.getText()));
    }

    @Test
    public void scoreBoardAndStreamModelsKeepTheirArgumentOrder() {
        BattingT1Model bat = new BattingT1Model("45", "30", "c Smith b Starc", "Rohit", "2", "5", "150.0");
        assertEquals("45|30|c Smith b Starc|Rohit|2|5|150.0", String.join("|", bat.getR(), bat.getB(),
                bat.getHowOut(), bat.getPlayerName(), bat.getJsonMember6s(), bat.getJsonMember4s(), bat.getSr()));
        BowlingT1Model bowl = new BowlingT1Model("31", "7.75", "Starc", "2", "0", "4");
        assertEquals("31|7.75|Starc|2|0|4", String.join("|", bowl.getR(), bowl.getEcon(), bowl.getPlayerName(),
                bowl.getW(), bowl.getM(), bowl.getO()));
        StreamModel s = new StreamModel("7", "IND v AUS", "India", "in.png", "Australia", "au.png");
        assertEquals("7|IND v AUS|India|in.png|Australia|au.png", String.join("|", s.getId(), s.getMatch_title(),
                s.getTeam_one_name(), s.getTeam_one_image(), s.getTeam_two_name(), s.getTeam_two_image()));
    }
}
