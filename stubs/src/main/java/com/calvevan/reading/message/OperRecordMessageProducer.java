package com.calvevan.reading.message;

import com.calvevan.reading.dto.ReadingMessageDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

import java.util.List;

/**
 * Stand-in for the reading module's message-queue producer: instead of queueing, it logs each
 * message it is given, one INFO line per message.
 */
@Component
public class OperRecordMessageProducer {

    private static final Logger log = LoggerFactory.getLogger(OperRecordMessageProducer.class);

    public void sendReadingMessage(ReadingMessageDto message) {
        log.info("reading message: sender {} receiver {} type {} content {}",
                message.getSenderId(), message.getReceiverId(), message.getType(), message.getContent());
    }

    public void batchSendReadingMessage(List<ReadingMessageDto> messages) {
        messages.forEach(this::sendReadingMessage);
    }
}
