/*
 * Plain holder pairing a content string with its answer string.
 */
package tai.mengzhu.circle.entity;

public class NjModel {
    public String content;
    public String answer;
}
