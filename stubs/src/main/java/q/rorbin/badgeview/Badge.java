// Stand-in for BadgeView's Badge (q.rorbin.badgeview), written for this app: a count badge.
package q.rorbin.badgeview;

public interface Badge {
    Badge setBadgeNumber(int number);

    int getBadgeNumber();
}
