/*
 * Handles the /user endpoints for login, registration, password recovery and profile revision,
 * delegating each check to UsersService and translating its answer into a Result. Login turns a
 * matched user into a signed JWT whose claims carry the user's id, name and email; registration
 * and recovery map the service's boolean to a success or a fixed error message. Revision reports
 * success without inspecting the service's outcome.
 */
package top.jalmelio.demo.controller;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import top.jalmelio.demo.pojo.Result;
import top.jalmelio.demo.pojo.Users;
import top.jalmelio.demo.service.UsersService;
import top.jalmelio.demo.utils.JwtUtils;

@RestController
@RequestMapping("/user")
public class UsersController {

    private static final Logger log = LoggerFactory.getLogger(UsersController.class);

    @Autowired
    UsersService usersService;
/**
 * 用户登录接口
 * @return Result => jwt
 */
    @PostMapping("/login")
    @CrossOrigin(origins = "http://localhost:82")
    public Result login(@RequestBody Users users)
    {
        log.info("正在进行登录。用户名是：{}",users.getUsername());
        // The service returns the matching user, or null when the credentials do not match.
        Users u = usersService.login(users);
        if(u != null){
            log.info("登录成功，下发jwt令牌");
            // Only id, username and email are placed in the token's claims, so anything that later
            // reads the token sees just these three fields.
            Map<String, Object> claims = new HashMap<>();
            claims.put("user_id",u.getUser_id());
            claims.put("username",u.getUsername());
            claims.put("email",u.getEmail());
            // The signed token string itself becomes the success payload returned to the client.
            String jwt = JwtUtils.generateJwt(claims);
            return Result.success(jwt);
        }
        return Result.error("用户名或密码错误");
    }
/**
 * 用户注册接口
 * @return Result => 是否注册成功
 */
    @PostMapping("/registered")
    @CrossOrigin(origins = "http://localhost:82")
    public Result register(@RequestBody Users users)
    {
        log.info("正在进行注册操作。用户名为{}，邮箱为{}",users.getUsername(),users.getEmail());
        // A false result is reported to the client as the email already being registered.
        boolean f = usersService.registered(users);
        if (f){
            return Result.success("注册成功！");
        }else {
            return Result.error("此邮箱已被注册");
        }

    }

    @PostMapping("/findpassword/{email}")
    @CrossOrigin(origins = "http://localhost:82")
    public Result findPassword(@PathVariable String email)
    {
        log.info("邮箱为{}",email);
        // The email comes from the URL path; a false result is reported as that email not being
        // registered.
        boolean f = usersService.findPassword(email);
        if (f){
            return Result.success("密码已经发送");
        }
        return Result.error("这个邮箱尚未被注册");
    }

    @PutMapping("/revise")
    public Result update(@RequestBody Users users)
    {
        // Whatever the service does, the reply is an empty success.
        usersService.revise(users);
        return Result.success();
    }


}
