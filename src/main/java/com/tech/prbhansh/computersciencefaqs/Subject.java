package com.tech.prbhansh.computersciencefaqs;

/*
Models a subject shown on the main screen: its image and its name
 */
public class Subject {
    private int img_id;
    private String subjectName;

    public Subject(int img_id, String subjectName) {
        this.img_id = img_id;
        this.subjectName = subjectName;
    }

    public int getImg_id() {
        return img_id;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
