/*
 * Wraps a JavaMailSender to send plain-text mail; the caller supplies the sender to the
 * constructor.
 */
package top.jalmelio.demo.utils;

import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;

public class Email {

    private final JavaMailSender javaMailSender;

    public Email(JavaMailSender javaMailSender) {
        this.javaMailSender = javaMailSender;
    }

    //发送一封简单邮件
    public void SendSimpleMail(String to, String subject, String content) {
        // Builds a plain-text message and hands it to the sender in one call; send errors
        // propagate to the caller.
        SimpleMailMessage message = new SimpleMailMessage();
        message.setTo(to);
        message.setSubject(subject);
        message.setText(content);
        javaMailSender.send(message);
    }
}
