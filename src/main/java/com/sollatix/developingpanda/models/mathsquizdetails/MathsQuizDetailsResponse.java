/*
 * Gson-mapped reply carrying an error flag and one Mathsquizdetails object read from the
 * "mathsquizdetails" key.
 */
package com.sollatix.developingpanda.models.mathsquizdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MathsQuizDetailsResponse {

@Expose
@SerializedName("error")
private Boolean error;
@Expose
@SerializedName("mathsquizdetails")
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
