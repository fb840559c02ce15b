/*
 * Integration tests that drive the people endpoints through MockMvc against a shared database.
 * Each test inserts rows under UUID-based names so its rows stay apart from earlier runs and other
 * tests, then finds them again by name. Helpers insert a row, checking the success text, and look
 * up its id through /select before the endpoint under test is called.
 */
package top.jalmelio.db;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import com.jayway.jsonpath.JsonPath;

@SpringBootTest(classes = DbApplication.class)
@AutoConfigureMockMvc
class PeopleTest {

    @Autowired
    private MockMvc mvc;

    /**
     * Returns the name so callers can chain it into idOf or later filters.
     */
    private String insert(String name, String password, String email) throws Exception {
        mvc.perform(get("/insert").param("name", name).param("password", password).param("email", email))
                .andExpect(content().string("添加成功!!!"));
        return name;
    }

    /**
     * Blank password and email act as unset filters, so the search is by name only; with a
     * UUID-based name the first match is the row just inserted.
     */
    private Integer idOf(String name) throws Exception {
        String body = mvc.perform(get("/select").param("name", name).param("password", "").param("email", ""))
                .andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$[0].id");
    }

    @Test
    void find() throws Exception {
        // Expects exactly one row, named alice, already in the table.
        mvc.perform(get("/find"))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].name").value("alice"))
                .andExpect(jsonPath("$[0].email").value("alice@mail.example"));
    }

    @Test
    void insertAndSelectAll() throws Exception {
        String name = insert("n" + UUID.randomUUID(), "pw", "a@mail.example");
        // Checks membership only, since the table also holds rows from other tests.
        mvc.perform(get("/selectAll")).andExpect(jsonPath("$[*].name", hasItem(name)));
    }

    @Test
    void selectById() throws Exception {
        Integer id = idOf(insert("n" + UUID.randomUUID(), "pw", "a@mail.example"));
        // Blank name, password and email leave id as the only filter, so exactly one row comes
        // back.
        mvc.perform(get("/select").param("id", id.toString()).param("name", "").param("password", "").param("email", ""))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].id").value(id));
    }

    @Test
    void selectByNameAndByTwoFields() throws Exception {
        // Two rows share a name but differ in password and email, so each filter combination below
        // has a known count.
        String run = UUID.randomUUID().toString();
        String name = insert("n" + run, "pw1", "e" + run);
        insert("n" + run, "pw2", "f" + run);
        mvc.perform(get("/select").param("name", name).param("password", "").param("email", ""))
                .andExpect(jsonPath("$.length()").value(2));
        // Omitting the other parameters gives the same two rows as sending them blank.
        mvc.perform(get("/select").param("name", name)).andExpect(jsonPath("$.length()").value(2));
        // Name plus password narrows to the second row only.
        mvc.perform(get("/select").param("name", name).param("password", "pw2").param("email", ""))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].email").value("f" + run));
        // With a blank name, password and email together pick out the first row.
        mvc.perform(get("/select").param("name", "").param("password", "pw1").param("email", "e" + run))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].name").value(name));
    }

    @Test
    void update() throws Exception {
        Integer id = idOf(insert("n" + UUID.randomUUID(), "pw", "a@mail.example"));
        String name = "m" + UUID.randomUUID();
        mvc.perform(get("/update").param("id", id.toString()).param("name", name)
                        .param("password", "new").param("email", "b@mail.example"))
                .andExpect(content().string("修改成功!!!"));
        // Sending id alone, without blank fields, still finds the updated row.
        mvc.perform(get("/select").param("id", id.toString()))
                .andExpect(jsonPath("$[0].name").value(name))
                .andExpect(jsonPath("$[0].password").value("new"))
                .andExpect(jsonPath("$[0].email").value("b@mail.example"));
    }

    @Test
    void delete() throws Exception {
        Integer id = idOf(insert("n" + UUID.randomUUID(), "pw", "a@mail.example"));
        mvc.perform(get("/delete").param("id", id.toString())).andExpect(content().string("删除成功!!!"));
        // The id must vanish from the full listing, not just fail a lookup.
        mvc.perform(get("/selectAll")).andExpect(jsonPath("$[*].id", not(hasItem(id))));
    }
}
