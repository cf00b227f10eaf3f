package com.sollatix.developingpanda.models.mathsquizdetails;

import com.google.a.a.a_2;
import com.google.a.a.c;

/**
 * Wraps the error flag and the maths quiz details.
 */
public class MathsQuizDetailsResponse {

@a_2
@c(a = "error")
private Boolean error;
@a_2
@c(a = "mathsquizdetails")
private Mathsquizdetails mathsquizdetails;

public Boolean getError() {
return error;
}

public void setError(Boolean error) {
this.error = error;
}

public Mathsquizdetails getMathsquizdetails() {
return mathsquizdetails;
}

public void setMathsquizdetails(Mathsquizdetails mathsquizdetails) {
this.mathsquizdetails = mathsquizdetails;
}

}
