/*
 * Serializable holder for two public string fields, url and dongtu.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

public class DongTuModel implements Serializable {
    public String 	url;
    public String dongtu;
}
