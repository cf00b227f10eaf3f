/*
 * Gson-mapped maths quiz details: a display text and a completion value, each with a getter and
 * setter.
 */
package com.sollatix.developingpanda.models.mathsquizdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mathsquizdetails {

@Expose
@SerializedName("mathsquiztext")
private String mathsquiztext;
/**
 * This is a boxed Integer, so it is null when "quizcompleted" is absent. Callers must check it
 * before unboxing or comparing it with ==.
 */
@Expose
@SerializedName("quizcompleted")
private Integer quizcompleted;

public String getMathsquiztext() {
return mathsquiztext;
}

public void setMathsquiztext(String mathsquiztext) {
this.mathsquiztext = mathsquiztext;
}

public Integer getQuizcompleted() {
return quizcompleted;
}

public void setQuizcompleted(Integer quizcompleted) {
this.quizcompleted = quizcompleted;
}

}
