/*
 * Exposes read-only lookups of people rows over HTTP, delegating every query to two MyBatis
 * mappers: one keyed by id, the other by name, password and email. /selectAll returns every row,
 * while /select inspects which parameters were supplied and picks the single mapper query that
 * matches exactly that combination. Both endpoints return the mapper's list directly, so an
 * unmatched query yields an empty list.
 */
package top.jalmelio.db.http;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import top.jalmelio.db.mapper.selectById;
import top.jalmelio.db.mapper.selectByOther;
import top.jalmelio.db.people;

@RestController
@CrossOrigin(origins = "http://localhost:5173")
public class httpSelect {

    @Autowired
    private selectById selectById;
    @Autowired
    private selectByOther selectByOther;

    @RequestMapping("/selectAll")
    public List<people> selectAll(){
        return selectByOther.selectByOtherAll();
    }

    /**
     * Text parameters absent from the request default to an empty string and id to null, so each
     * text field can be tested with isBlank, which also treats whitespace-only values as absent.
     */
    @RequestMapping("/select")
    public List<people> select(Integer id,@RequestParam(defaultValue = "") String name,@RequestParam(defaultValue = "") String password,@RequestParam(defaultValue = "") String email){
        System.out.println("----------------------------------");
        System.out.println(id+"     name:"+name+"   pw***"+"      em"+email);
        System.out.println("----------------------------------");
        // A non-null id takes precedence over every other field, so id=3&name=bob runs only the id
        // query and ignores the name.
        if(id!=null){
            return selectById.selectById(id);
        }else if(!name.isBlank()&&password.isBlank()&&email.isBlank()){
            return selectByOther.selectByName(name);
        }else if(name.isBlank()&&!password.isBlank()&&email.isBlank()){
            return selectByOther.selectByPassword(password);
        }else if(name.isBlank()&&password.isBlank()&&!email.isBlank()){
            return selectByOther.selectByEmail(email);
        }else if(!name.isBlank()&&!password.isBlank()&&email.isBlank()){
            return selectByOther.selectByNP(name,password);
        }else if(!name.isBlank()&&password.isBlank()&&!email.isBlank()){
            return selectByOther.selectByNE(name,email);
        }else if(name.isBlank()&&!password.isBlank()&&!email.isBlank()){
            return selectByOther.selectByPE(password,email);
        }else if(!name.isBlank()&&!password.isBlank()&&!email.isBlank()){
            return selectByOther.selectByOther3(name,password,email);
        }else {
            return selectByOther.selectByOtherAll();
        }
    }
}
