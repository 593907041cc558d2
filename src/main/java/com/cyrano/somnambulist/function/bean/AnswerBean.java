/*
 * Holds the data for one question row (identifiers, answer text, a name and two numeric indexes)
 * and carries it between Android components as a Parcel. The Parcel constructor reads fields back
 * in exactly the order writeToParcel writes them, and CREATOR routes unmarshalling through that
 * constructor. The two sequences must be changed together, or every later field will be read into
 * the wrong slot.
 */
package com.cyrano.somnambulist.function.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * function:每列答案
 */

public class AnswerBean implements Parcelable {

    private String question_id;
    private String answer_id;
    private String answer_num;
    private String user_answer;
    private String name;
    private int questionNumber;
    private int AnswerNumber;

    /**
     * Reads five strings and then two ints, matching writeToParcel. This is the only constructor
     * declared, so the class has no no-argument constructor. If name and user_answer were read in
     * swapped order, each would receive the other's text on the receiving side.
     */
    public AnswerBean(Parcel in) {
        question_id = in.readString();
        answer_id = in.readString();
        answer_num = in.readString();
        user_answer = in.readString();
        name = in.readString();
        questionNumber = in.readInt();
        AnswerNumber = in.readInt();
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public int getAnswerNumber() {
        return AnswerNumber;
    }

    public void setAnswerNumber(int answerNumber) {
        AnswerNumber = answerNumber;
    }

    /**
     * Returns 0 because no field is a file descriptor, so there is no special content to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is question_id, answer_id, answer_num, user_answer, name, questionNumber,
        // AnswerNumber. The Parcel constructor relies on this exact sequence, because a Parcel
        // stores values without names.
        parcel.writeString(question_id);
        parcel.writeString(answer_id);
        parcel.writeString(answer_num);
        parcel.writeString(user_answer);
        parcel.writeString(name);
        parcel.writeInt(questionNumber);
        parcel.writeInt(AnswerNumber);
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances. createFromParcel delegates
     * to the Parcel constructor. newArray returns an array of the requested size whose slots are
     * all null.
     */
    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        public AnswerBean createFromParcel(Parcel in) {
            return new AnswerBean(in);
        }

        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };
}
