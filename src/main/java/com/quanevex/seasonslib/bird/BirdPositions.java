/*
 * Picks where the bird perches, from fixed coordinate tables chosen by season. getPointsForSeason
 * gives Summer its own table, gives Winter and Christmas the shared winter table joined with their
 * own extra points, and gives Spring, Easter, Autumn, Halloween and any other season the default
 * table. pickPoint draws uniformly from that table, and pickPointAway keeps drawing until a point
 * lies far enough from the one passed in.
 */
package com.quanevex.seasonslib.bird;

import android.graphics.PointF;

import com.quanevex.seasonslib.util.AppUtils;
import com.quanevex.seasonslib.wallpapers.season.Season;

import java.util.Random;

public class BirdPositions {
    /**
     * The blank line splits the default table into a left group (x 135 to 261) and a right group
     * (x 665 to 932).
     */
    private final PointF[] defaultPoints = {
            new PointF(173, 128),
            new PointF(261, 137),
            new PointF(135, 291),

            new PointF(665, 117),
            new PointF(754, 144),
            new PointF(932, 204),
    };

    private final PointF[] summerPoints = {
            new PointF(154, 160),
            new PointF(80, 216),
            new PointF(68, 48),
            new PointF(504, 205),
            new PointF(631, 340),
    };

    private final PointF[] winterPoints = {
            new PointF(66, 78),
            new PointF(65, 78),

            new PointF(69, 177),
            new PointF(68, 176),
            new PointF(69, 178),

            new PointF(90, 294),
            new PointF(115, 313),
            new PointF(116, 313),

            new PointF(890, 70),
            new PointF(837, 155),
            new PointF(838, 156),
            new PointF(863, 124),

            new PointF(816, 244),
            new PointF(863, 213),

            new PointF(772, 354),
    };

    private final PointF[] winterExtraPoints = {
            new PointF(320, 136),
            new PointF(310, 136),
            new PointF(335, 136),
            new PointF(327, 138),
            new PointF(320, 134),
            new PointF(330, 140),
    };

    private final PointF[] christmasExtraPoints = {
            new PointF(260, 135),
            new PointF(283, 140),
            new PointF(310, 142),
            new PointF(348, 150),
            new PointF(373, 156),
            new PointF(392, 160),
            new PointF(400, 161),
    };

    private Random random = new Random();

    public PointF pickPoint(Season season) {
        PointF[] points = getPointsForSeason(season);
        // The bound is the table length, so the index runs from 0 to length - 1; every table here
        // is non-empty, so nextInt cannot throw.
        return points[(random.nextInt(points.length))];
    }

    public PointF pickPointAway(Season season, PointF point) {
        for (int i = 0; i < 100; i++) {
            PointF pickedPoint = pickPoint(season);
            // Rejects any point under 130 units away: from (173,128), the default point (261,137)
            // is about 88.5 away (dx 88, dy 9) and is skipped.
            if (pickedPoint.equals(point) || distance(pickedPoint, point) < 130)
                continue;
            else
                return pickedPoint;
        }
        // Reached only after 100 rejected draws; x falls in 0 to 479 and y in 0 to 799, and this
        // point is not checked against the distance rule.
        return new PointF(random.nextInt(480), random.nextInt(800));
    }

    private PointF[] getPointsForSeason(Season season) {
        if (season == Season.SPRING || season == Season.EASTER || season == Season.AUTUMN || season == Season.HALLOWEEN) {
            return defaultPoints;
        } else if (season == Season.SUMMER) {
            return summerPoints;
        } else if (season == Season.WINTER) {
            return AppUtils.concat(winterPoints, winterExtraPoints);
        }
        else if (season == Season.CHRISTMAS) {
            return AppUtils.concat(winterPoints, christmasExtraPoints);
        }
        return defaultPoints;
    }

    private double distance(PointF point1, PointF point2) {
        double x = point2.x - point1.x;
        double y = point2.y - point1.y;
        return Math.sqrt(x * x + y * y);
    }

}
