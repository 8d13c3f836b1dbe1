package com.demandware.core.quota;

/**
 * Stand-in for the host's exception for a quota that a call would exceed.
 */
public class QuotaLimitExceededException extends RuntimeException {
	public QuotaLimitExceededException(String quota, long limit, long count) {
		super(quota + ": " + count + " exceeds the limit of " + limit);
	}
}
