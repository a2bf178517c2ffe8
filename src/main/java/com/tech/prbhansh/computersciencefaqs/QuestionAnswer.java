/*
 * Holds one question and answer loaded from the database, together with its number in the
 * displayed list, the question's database id and a bookmark flag that the activity reads and
 * flips.
 */
package com.tech.prbhansh.computersciencefaqs;

/*
Models a question with its answer and bookmark state
 */
public class QuestionAnswer {
    private int qNo;
    private String question = null;
    private String answer = null;
    /**
     * Bookmark flag kept as an int: setBookmark in the activity treats 0 as not bookmarked and any
     * other value as bookmarked, and writes back 1 or 0.
     */
    private int isBookmark = 0;
    /**
     * Database id of the question, passed to the bookmark update calls; it differs from qNo, which
     * is only the position in the loaded list.
     */
    private int qID;

    public QuestionAnswer(int qNo, int qID, String question, String answer, int isBookmark) {
        this.qNo = qNo;
        this.qID = qID;
        this.question = question;
        this.answer = answer;
        this.isBookmark = isBookmark;
    }

    public int getQNo() {
        return qNo;
    }

    public void setQNo(int qNo) {
        this.qNo = qNo;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getIsBookmark() {
        return isBookmark;
    }

    public void setIsBookmark(int isBookmark) {
        this.isBookmark = isBookmark;
    }

    public int getqID() {
        return qID;
    }

    public void setqID(int qID) {
        this.qID = qID;
    }
}
