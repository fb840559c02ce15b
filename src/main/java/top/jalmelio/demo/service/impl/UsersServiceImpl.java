/*
 * Spring service for accounts built on the users mapper and a JavaMailSender. Registration inserts
 * only when the email is unused and mails a greeting first. The password reminder mails the stored
 * password of the account found by email, and revise takes the user id from the JWT rather than
 * the request.
 */
package top.jalmelio.demo.service.impl;

import io.jsonwebtoken.Claims;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.stereotype.Service;

import top.jalmelio.demo.mapper.UsersMapper;
import top.jalmelio.demo.pojo.Users;
import top.jalmelio.demo.service.UsersService;
import top.jalmelio.demo.utils.Email;
import top.jalmelio.demo.utils.JwtUtils;

@Service
public class UsersServiceImpl implements UsersService {
    private static final Logger log = LoggerFactory.getLogger(UsersServiceImpl.class);
    @Autowired
    UsersMapper usersMapper;

    @Autowired//邮箱
    private JavaMailSender javaMailSender;

    @Override
    public Users login(Users users) {
        return usersMapper.getByUsernameAndPassword(users);
    }

    /*
    注册并发送邮箱
    */
    @Override
    public boolean registered(Users users) {

        // Mail goes out before the insert, so if sending throws, no row is added and the exception
        // escapes.
        if (usersMapper.findByEmail(users) == null) {
            Email email = new Email(javaMailSender);
            email.SendSimpleMail(users.getEmail(), users.getUsername() + ",您好。","恭喜您，注册成功" );
            usersMapper.registered(users);
            return true;
        } else {
            return false;
        }

    }


    /*
    如果返回为true则说明已发送成功
    */
    @Override
    public boolean findPassword(String email) {

        Users users = usersMapper.findPassword(email);

        // false means no account has this email and no mail was sent.
        if (users == null) {
            return false;
        }else {
            Email EmailSend = new Email(javaMailSender);
            EmailSend.SendSimpleMail(email, users.getUsername()+"您好！请尽快查看您的密码", "您的密码为：" + users.getPassword());
        }
        return true;
    }


    @Override
    public void revise(Users users) {

        Claims claims = JwtUtils.parseJWT(users.getToken());
        Integer user_id = claims.get("user_id",Integer.class );
        log.info("id为{}", user_id);

        // This is the name held in the token, used only in the log line beside the new name.
        String username = claims.get("username", String.class);

        users.setUser_id(user_id);
        log.info("用户修改信息id为{},将用户名{}修改为{}",user_id,username,users.getUsername());
        usersMapper.revise(users);
    }
}
