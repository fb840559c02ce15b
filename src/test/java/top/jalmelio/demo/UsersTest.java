/*
 * Integration tests for registration, login, password recovery, account revision and
 * announcements, with a GreenMail SMTP server receiving the mail the application sends. Requests
 * go through MockMvc as JSON posts built from strings, and each test registers a user under a
 * UUID-based username and email so accounts never clash. Login returns a JWT in data, which the
 * tests decode with JwtUtils directly; this works because the tests and the application share one
 * process and so one signing key.
 */
package top.jalmelio.demo;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.jayway.jsonpath.JsonPath;

import io.jsonwebtoken.Claims;
import jakarta.mail.internet.MimeMessage;
import top.jalmelio.demo.utils.JwtUtils;

@SpringBootTest(classes = DemoApplication.class)
@AutoConfigureMockMvc
class UsersTest {

    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP);

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;

    private ResultActions send(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    private String register(String username, String email, String password) throws Exception {
        // Registration must answer code 1; the email is returned because later lookups and mail
        // checks use it.
        send("/user/registered", "{\"username\":\"" + username + "\",\"email\":\"" + email
                + "\",\"password\":\"" + password + "\"}").andExpect(jsonPath("$.code").value(1));
        return email;
    }

    private String login(String username, String password) throws Exception {
        String body = send("/user/login", "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}")
                .andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.data");
    }

    @Test
    void announcementsNewestFirst() throws Exception {
        String run = UUID.randomUUID().toString();
        // Two announcements a year apart, tagged with the run UUID so they can be found among
        // others.
        jdbc.update("insert into announcements(title,content,updated_at) values(?,'c','2021-01-01'),(?,'c','2022-01-01')",
                "old" + run, "new" + run);
        String body = mvc.perform(get("/announcements")).andExpect(jsonPath("$.code").value(1))
                .andReturn().getResponse().getContentAsString();
        List<String> titles = JsonPath.read(body, "$.data[*].title");
        assertThat(titles).contains("new" + run, "old" + run);
        // The newer one must come first.
        assertThat(titles.indexOf("new" + run)).isLessThan(titles.indexOf("old" + run));
    }

    @Test
    void registerSendsMail() throws Exception {
        String email = register("u" + UUID.randomUUID(), UUID.randomUUID() + "@mail.example", "pw");
        MimeMessage[] mails = greenMail.getReceivedMessages();
        // Registration sends exactly one mail, to the registered address, containing the success
        // text 注册成功.
        assertThat(mails).hasSize(1);
        assertThat(mails[0].getAllRecipients()[0].toString()).isEqualTo(email);
        assertThat(mails[0].getContent().toString()).contains("注册成功");
        // Exactly one account holds the email afterwards.
        assertThat(jdbc.queryForObject("select count(*) from users where email=?", Integer.class, email)).isEqualTo(1);
    }

    @Test
    void loginGivesJwt() throws Exception {
        String username = "u" + UUID.randomUUID();
        String email = register(username, UUID.randomUUID() + "@mail.example", "pw");
        // Claims hold username, email and user_id; user_id is compared against the database value.
        Claims claims = JwtUtils.parseJWT(login(username, "pw"));
        assertThat(claims.get("username")).isEqualTo(username);
        assertThat(claims.get("email")).isEqualTo(email);
        assertThat(claims.get("user_id")).isEqualTo(
                jdbc.queryForObject("select user_id from users where email=?", Integer.class, email));
    }

    @Test
    void findPasswordMailsIt() throws Exception {
        String password = "pw" + UUID.randomUUID();
        String email = register("u" + UUID.randomUUID(), UUID.randomUUID() + "@mail.example", password);
        // The email goes in the path and the body is empty.
        send("/user/findpassword/" + email, "").andExpect(jsonPath("$.code").value(1));
        MimeMessage[] mails = greenMail.getReceivedMessages();
        // Two mails: the registration one first, then the recovery mail, which must contain the
        // registered password.
        assertThat(mails).hasSize(2);
        assertThat(mails[1].getAllRecipients()[0].toString()).isEqualTo(email);
        assertThat(mails[1].getContent().toString()).contains(password);
    }

    @Test
    void reviseChangesNameAndPassword() throws Exception {
        String username = "u" + UUID.randomUUID();
        register(username, UUID.randomUUID() + "@mail.example", "pw");
        String token = login(username, "pw");
        String renamed = "r" + UUID.randomUUID();
        // The token identifies whose account is renamed and given password pw2.
        mvc.perform(put("/user/revise").contentType(MediaType.APPLICATION_JSON).content(
                "{\"username\":\"" + renamed + "\",\"password\":\"pw2\",\"token\":\"" + token + "\"}"))
                .andExpect(jsonPath("$.code").value(1));
        // Logging in with the new name and password proves both changed.
        assertThat(JwtUtils.parseJWT(login(renamed, "pw2")).get("username")).isEqualTo(renamed);
    }

    @Test
    void errorAnswers() throws Exception {
        String username = "u" + UUID.randomUUID();
        String email = register(username, UUID.randomUUID() + "@mail.example", "pw");
        // Reusing the email with another username is refused.
        send("/user/registered", "{\"username\":\"x\",\"email\":\"" + email + "\",\"password\":\"pw\"}")
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("此邮箱已被注册"));
        // A wrong password gets the generic message.
        send("/user/login", "{\"username\":\"" + username + "\",\"password\":\"wrong\"}")
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("用户名或密码错误"));
        // A random, never-registered email cannot request recovery.
        send("/user/findpassword/" + UUID.randomUUID() + "@mail.example", "")
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("这个邮箱尚未被注册"));
        // Only the setup registration sent mail; none of the refused requests did.
        assertThat(greenMail.getReceivedMessages()).hasSize(1);
    }
}
