package com.sollatix.developingpanda.models.dailycheckindetails;

/**
 * Answer of getDailyCheckinDetails; no screen reads it yet.
 */
public class DailyCheckinDetailsResponse {
}
