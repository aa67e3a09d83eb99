/*
 * Stand-in (stubs/sdk) for the Redsys in-app payment SDK, which no registry serves: the answer to
 * a paid operation, with the identifier (reference) of the card used.
 */
package com.redsys.tpvvinapplibrary;

public class ResultResponse {

    private final String order;
    private final String identifier;

    ResultResponse(String order, String identifier) {
        this.order = order;
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String toString() {
        return "ResultResponse{order=" + order + ", identifier=" + identifier + "}";
    }
}
