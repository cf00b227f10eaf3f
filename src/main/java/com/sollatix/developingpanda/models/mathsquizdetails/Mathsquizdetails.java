package com.sollatix.developingpanda.models.mathsquizdetails;

import com.google.a.a.a_2;
import com.google.a.a.c;

/**
 * Holds the maths quiz text and a completion count.
 */
public class Mathsquizdetails {

@a_2
@c(a = "mathsquiztext")
private String mathsquiztext;
/**
 * Integer, so this may be null. Unboxing it without a check throws.
 */
@a_2
@c(a = "quizcompleted")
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
