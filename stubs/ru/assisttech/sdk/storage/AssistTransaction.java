// Stand-in for the Assist SDK's storage.AssistTransaction (not served by any registry).
package ru.assisttech.sdk.storage;

import ru.assisttech.sdk.AssistResult;

public class AssistTransaction {

    private final long id;
    private final AssistResult result;

    public AssistTransaction(long id, AssistResult result) {
        this.id = id;
        this.result = result;
    }

    public long getId() {
        return id;
    }

    public AssistResult getResult() {
        return result;
    }
}
