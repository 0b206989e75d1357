/*
 * Stores four text fields per instance and two lists shared by the whole process through static
 * accessors. Setters keep the reference they are given and getters return it unchanged. So a list
 * obtained from getFirstGroup is the live shared list, and changes made through it are seen by
 * every caller.
 */
package yuth.photo.battery.saver.amblem.inc;

import java.util.ArrayList;

public class AppData {
    /**
     * Raw ArrayList, so elements are untyped and readers must cast what they take out.
     */
    public static ArrayList firstGroup = new ArrayList();
    public static ArrayList secondGroup = new ArrayList();
    /**
     * Each string starts as an empty string, so its getter returns it rather than null until a
     * setter replaces it.
     */
    String detail = "";
    String subtitle = "";
    String summary = "";
    String title = "";

    public static ArrayList getFirstGroup() {
        return firstGroup;
    }

    public static void setFirstGroup(ArrayList arrayList) {
        firstGroup = arrayList;
    }

    public static ArrayList getSecondGroup() {
        return secondGroup;
    }

    public static void setSecondGroup(ArrayList arrayList) {
        secondGroup = arrayList;
    }

    public void setTitle(String str) {
        title = str;
    }

    public void setDetail(String str) {
        detail = str;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String str) {
        subtitle = str;
    }

    public String getDetail() {
        return detail;
    }

    public void setSummary(String str) {
        summary = str;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }
}
