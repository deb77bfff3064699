package com.calvevan.reading.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the reading module's queued message: who sends it to whom, about what (sourceId),
 * its message type and JSON content, and the sender's role.
 */
@Data
@AllArgsConstructor
public class ReadingMessageDto implements Serializable {

    private long senderId;
    private long receiverId;
    private long sourceId;
    private int type;
    private String content;
    private int status;
    private long appId;
    private long roleId;
}
